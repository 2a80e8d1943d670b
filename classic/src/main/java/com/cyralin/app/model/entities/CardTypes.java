/*
 * Parcelable holder for a list of card type strings, which may be null, empty or filled.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CardTypes implements Parcelable {

    private List<String> cardType;

    public List<String> getCardType() {
        return cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCardType(List<String> cardType) {
        this.cardType = cardType;
    }

    public CardTypes() {
    }

    /**
     * A leading byte of 0 means a null list and 1 a present list, so after a round trip null stays
     * null and an empty list stays empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.cardType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.cardType);
        }
    }

    CardTypes(Parcel in) {
        if (in.readByte() == 1) {
            this.cardType = new ArrayList<>();
            in.readList(this.cardType, String.class.getClassLoader());
        } else {
            this.cardType = null;
        }
    }

    /**
     * Lets Android rebuild CardTypes and its arrays from a parcel. Benefit's readValue for
     * cardTypes goes through this creator.
     */
    public static final Parcelable.Creator<CardTypes> CREATOR = new Parcelable.Creator<CardTypes>() {
        @Override
        public CardTypes createFromParcel(Parcel source) {
            return new CardTypes(source);
        }

        @Override
        public CardTypes[] newArray(int size) {
            return new CardTypes[size];
        }
    };
}
