/*
 * Wraps one image's size variants for parceling. writeToParcel writes the list, and the
 * package-private Parcel constructor reads it back into the pre-created list through CREATOR.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The size variants of one media image.
 */
public class Images implements Parcelable {

    private List<Image> images = new ArrayList<>();

    public Images() {}

    public List<Image> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.images);
    }

    Images(Parcel in) {
        // Image's class loader lets readList recreate each Image, and the elements are appended to
        // the empty list set up at declaration.
        in.readList(this.images, Image.class.getClassLoader());
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel source) {
            return new Images(source);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
}
