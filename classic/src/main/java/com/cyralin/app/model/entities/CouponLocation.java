/*
 * BenefitLocation specialized to Coupons and made Parcelable through CREATOR. The Parcel
 * constructor is private, so unparcelling goes through CREATOR, and all field reading is left to
 * the superclass constructor.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponLocation extends BenefitLocation<Coupons> {
    public static final Parcelable.Creator<CouponLocation> CREATOR = new Parcelable.Creator<CouponLocation>() {
        @Override // android.os.Parcelable.Creator
        public CouponLocation createFromParcel(Parcel source) {
            return new CouponLocation(source);
        }

        @Override // android.os.Parcelable.Creator
        public CouponLocation[] newArray(int size) {
            return new CouponLocation[size];
        }
    };

    public CouponLocation() {
    }

    private CouponLocation(Parcel in) {
        super(in);
    }
}
