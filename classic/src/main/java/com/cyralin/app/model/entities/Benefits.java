/*
 * Abstract Parcelable wrapper around an ordered list of Benefit subclasses. equals compares the
 * lists element by element, so it depends on Benefit.equals, and thus on benefitId and order.
 * hashCode uses the list's own hash, which agrees with equals. The parcel format writes a presence
 * byte before the list so that a null list survives the round trip.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class Benefits<T extends Benefit> implements Parcelable {

    /**
     * Starts as an empty list, but setBenefits and the Parcel constructor can leave it null.
     */
    private List<T> benefits = new ArrayList<>(0);

    /**
     * Both objects must have the same class. Two null lists are equal and one null list is not.
     * Otherwise order matters, so lists with benefit ids [1, 2] and [2, 1] are unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (getClass() != that.getClass()) {
            return false;
        }

        List thatList = ((Benefits) that).benefits;
        if (benefits == null || thatList == null) {
            return benefits == thatList;
        }
        if (benefits.size() != thatList.size()) {
            return false;
        }
        for (int i = 0; i < benefits.size(); i++) {
            if (!benefits.get(i).equals(thatList.get(i))) {
                return false;
            }
        }
        return true;
    }

    public List<T> getBenefits() {
        return benefits;
    }

    @Override
    public int hashCode() {
        return (benefits != null ? benefits.hashCode() : 0);
    }

    public void setBenefits(List<T> benefits) {
        this.benefits = benefits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Benefits() {
    }

    /**
     * Byte 0 marks a null list and 1 a present one, so the constructor can tell null from empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.benefits == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.benefits);
        }
    }

    /**
     * Reads the presence byte first, then loads elements with the Benefit class loader.
     */
    Benefits(Parcel in) {
        if (in.readByte() == 1) {
            this.benefits = new ArrayList<>();
            in.readList(this.benefits, Benefit.class.getClassLoader());
        } else {
            this.benefits = null;
        }
    }

}
