/*
 * A Benefit subtype that adds no state: each constructor hands its arguments straight to Benefit.
 * CREATOR rebuilds a Coupon through the protected Parcel constructor, so a coupon read back from a
 * Parcel keeps its Coupon type.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon extends Benefit {
    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override // android.os.Parcelable.Creator
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override // android.os.Parcelable.Creator
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public Coupon() {
    }

    public Coupon(int benefitId, String title, String description, String imageURL) {
        super(benefitId, title, description, imageURL);
    }

    public Coupon(int benefitId) {
        super(benefitId);
    }

    protected Coupon(Parcel in) {
        super(in);
    }
}
