/*
 * A Parcelable pair of strings. writeToParcel writes sizeCategory and then url, and the Parcel
 * constructor reads them in that same order, so the two methods must change together.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One size variant of a media image: its size category (NORMAL, ORIGINAL, THUMBNAIL) and url.
 */
public class Image implements Parcelable {

    private String sizeCategory;
    private String url;

    public Image() {}

    public String getSizeCategory() {
        return sizeCategory;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sizeCategory);
        dest.writeString(this.url);
    }

    /**
     * Package-private, so outside code unparcels through CREATOR. Null strings survive the round
     * trip because writeString accepts null.
     */
    Image(Parcel in) {
        this.sizeCategory = in.readString();
        this.url = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
