/*
 * Benefit subtype made Parcelable through CREATOR; each constructor forwards to the matching
 * superclass constructor without adding any state.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Discount extends Benefit {
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override // android.os.Parcelable.Creator
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override // android.os.Parcelable.Creator
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    public Discount() {
    }

    public Discount(int benefitId, String title, String description, String imageURL) {
        super(benefitId, title, description, imageURL);
    }

    public Discount(int benefitId) {
        super(benefitId);
    }

    /**
     * Protected rather than private, so subclasses can chain to it; the parcel layout is whatever
     * the superclass reads.
     */
    protected Discount(Parcel in) {
        super(in);
    }
}
