/*
 * Wraps the category list so it can travel in a Parcel. writeToParcel writes the list, and the
 * package-private Parcel constructor, reached through CREATOR, reads it back.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The category list of GET /api/benefit/v1/categories.
 */
public class Categories implements Parcelable {

    /**
     * Initialised here so the Parcel constructor can append into an existing list, and a
     * default-constructed instance starts empty.
     */
    private List<Category> category = new ArrayList<>();

    public Categories() {}

    public List<Category> getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.category);
    }

    Categories(Parcel in) {
        // Category's class loader lets readList rebuild each element. Read and write both handle
        // the list as a whole, so their order cannot drift.
        in.readList(this.category, Category.class.getClassLoader());
    }

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel source) {
            return new Categories(source);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };
}
