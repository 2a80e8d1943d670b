/*
 * Benefits collection of Discount made Parcelable; CREATOR uses the private Parcel constructor,
 * which delegates all reading to the superclass.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Discounts extends Benefits<Discount> {
    public static final Parcelable.Creator<Discounts> CREATOR = new Parcelable.Creator<Discounts>() {
        @Override // android.os.Parcelable.Creator
        public Discounts createFromParcel(Parcel source) {
            return new Discounts(source);
        }

        @Override // android.os.Parcelable.Creator
        public Discounts[] newArray(int size) {
            return new Discounts[size];
        }
    };

    public Discounts() {
    }

    private Discounts(Parcel in) {
        super(in);
    }
}
