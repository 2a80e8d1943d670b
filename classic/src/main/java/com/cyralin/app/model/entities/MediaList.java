/*
 * Wraps a list of Media for passing as a Parcelable, keeping the difference between a null list
 * and an empty one.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MediaList implements Parcelable {

    private List<Media> items;

    public MediaList() {}

    public List<Media> getItems() {
        return items;
    }

    public void setItems(List<Media> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading byte says whether a list follows: 0 for null, 1 for present. Without it, the
        // reader could not tell a null list from an empty one.
        if (this.items == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.items);
        }
    }

    MediaList(Parcel in) {
        // Any byte other than 1 is read as a null list. Otherwise readList fills a fresh
        // ArrayList, using Media's class loader so the Media elements can be rebuilt.
        if (in.readByte() != 1) {
            this.items = null;
        } else {
            this.items = new ArrayList<>();
            in.readList(this.items, Media.class.getClassLoader());
        }
    }

    public static final Creator<MediaList> CREATOR = new Creator<MediaList>() {
        @Override
        public MediaList createFromParcel(Parcel source) {
            return new MediaList(source);
        }

        @Override
        public MediaList[] newArray(int size) {
            return new MediaList[size];
        }
    };
}
