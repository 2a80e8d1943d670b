/*
 * BenefitLocation specialized to Discounts and made Parcelable via CREATOR. Its Parcel constructor
 * is private and hands all reading to the superclass, so parcel layout changes belong there.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountLocation extends BenefitLocation<Discounts> {
    public static final Parcelable.Creator<DiscountLocation> CREATOR = new Parcelable.Creator<DiscountLocation>() {
        @Override // android.os.Parcelable.Creator
        public DiscountLocation createFromParcel(Parcel source) {
            return new DiscountLocation(source);
        }

        @Override // android.os.Parcelable.Creator
        public DiscountLocation[] newArray(int size) {
            return new DiscountLocation[size];
        }
    };

    public DiscountLocation() {
    }

    private DiscountLocation(Parcel in) {
        super(in);
    }
}
