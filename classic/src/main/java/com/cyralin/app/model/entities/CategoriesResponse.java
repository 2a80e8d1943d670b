/*
 * Parcelable wrapper around one Categories object, which it writes with writeValue and restores
 * with readValue.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoriesResponse implements Parcelable {

    private Categories categories;

    public Categories getCategories() {
        return categories;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.categories);
    }

    /**
     * The only constructor is private and reads a parcel, so CREATOR is the public way to build
     * one. categories is restored with the Categories class loader.
     */
    private CategoriesResponse(Parcel in) {
        this.categories = (Categories) in.readValue(Categories.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoriesResponse> CREATOR = new Parcelable.Creator<CategoriesResponse>() {
        @Override
        public CategoriesResponse createFromParcel(Parcel source) {
            return new CategoriesResponse(source);
        }

        @Override
        public CategoriesResponse[] newArray(int size) {
            return new CategoriesResponse[size];
        }
    };

}
