/*
 * One suggestion text that can be parceled. writeToParcel writes the single string, and the
 * package-private Parcel constructor, reached through CREATOR, reads it back.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One completion of GET /api/benefit/v1/suggestions.
 */
public class Suggestion implements Parcelable {

    private String text;

    public Suggestion() {}

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    /**
     * A null text round-trips as null, because writeString and readString both accept it.
     */
    Suggestion(Parcel in) {
        this.text = in.readString();
    }

    public static final Creator<Suggestion> CREATOR = new Creator<Suggestion>() {
        @Override
        public Suggestion createFromParcel(Parcel source) {
            return new Suggestion(source);
        }

        @Override
        public Suggestion[] newArray(int size) {
            return new Suggestion[size];
        }
    };
}
