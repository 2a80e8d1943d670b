/*
 * Parcelable description of a category icon: integer height and width, a size category label and a
 * URL, each with a plain getter and setter. The public no-argument constructor serves setter-based
 * filling, and the package-private Parcel constructor is reached through CREATOR.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryIcon implements Parcelable {
    private int height;
    private String sizeCategory;
    private String url;
    private int width;

    public CategoryIcon() {
    }

    public int getHeight() {
        return height;
    }

    public String getSizeCategory() {
        return sizeCategory;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSizeCategory(String sizeCategory) {
        this.sizeCategory = sizeCategory;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is height, sizeCategory, url, width, and the Parcel constructor must match it.
     * Since both ends are ints, swapping them on one side would silently exchange height and width
     * instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.height);
        dest.writeString(this.sizeCategory);
        dest.writeString(this.url);
        dest.writeInt(this.width);
    }

    CategoryIcon(Parcel in) {
        this.height = in.readInt();
        this.sizeCategory = in.readString();
        this.url = in.readString();
        this.width = in.readInt();
    }

    /**
     * Entry point Android uses to rebuild CategoryIcon objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<CategoryIcon> CREATOR = new Parcelable.Creator<CategoryIcon>() {
        @Override
        public CategoryIcon createFromParcel(Parcel source) {
            return new CategoryIcon(source);
        }

        @Override
        public CategoryIcon[] newArray(int size) {
            return new CategoryIcon[size];
        }
    };
}
