/*
 * Benefits collection of Coupon made Parcelable; CREATOR calls the private Parcel constructor,
 * which hands all reading to the superclass, so the parcel layout is defined entirely there.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupons extends Benefits<Coupon> {
    public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {
        @Override // android.os.Parcelable.Creator
        public Coupons createFromParcel(Parcel source) {
            return new Coupons(source);
        }

        @Override // android.os.Parcelable.Creator
        public Coupons[] newArray(int size) {
            return new Coupons[size];
        }
    };

    public Coupons() {
    }

    private Coupons(Parcel in) {
        super(in);
    }
}
