/*
 * Country is a Parcelable value holding a geo id, a localized name, an English name, a count and a
 * difference. Parcel round trips go through writeToParcel and the private Parcel constructor.
 * Equality and hashing use only the id and the name, so count and difference can change without
 * moving a country inside a hash-based collection.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralin.app.util.Exclude;

public final class Country implements Parcelable {
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override // android.os.Parcelable.Creator
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override // android.os.Parcelable.Creator
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
    /**
     * Count stays 0 when the three-argument or id-only constructor is used.
     */
    private int count;

    @Exclude
    private int difference;
    private final long countryGeoId;
    private final String englishName;
    private String name;

    public Country(long countryGeoId, String name, int count, String englishName) {
        this.countryGeoId = countryGeoId;
        this.name = name;
        this.count = count;
        this.englishName = englishName;
    }

    public Country(long countryGeoId, String name, String englishName) {
        this(countryGeoId, name, 0, englishName);
    }

    /**
     * Builds a country known only by its id: name stays null, count and difference stay 0, and the
     * English name is the empty string rather than null.
     */
    public Country(long countryGeoId) {
        this.countryGeoId = countryGeoId;
        this.englishName = "";
    }

    public long getId() {
        return this.countryGeoId;
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public int getDifference() {
        return this.difference;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, name, count, English name, difference; the Parcel constructor
        // reads them back in exactly this order, so a new field must go in the same slot in both.
        dest.writeLong(this.countryGeoId);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeString(this.englishName);
        dest.writeInt(this.difference);
    }

    private Country(Parcel in) {
        this.countryGeoId = in.readLong();
        this.name = in.readString();
        this.count = in.readInt();
        this.englishName = in.readString();
        this.difference = in.readInt();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, e.g. id 0x1_00000005
        // gives 5 ^ 1 = 4, then mixes in the name hash with multiplier 31; a null name adds 0.
        int result = (int) (this.countryGeoId ^ (this.countryGeoId >>> 32));
        return (result * 31) + (this.name != null ? this.name.hashCode() : 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Country that = (Country) o;
        if (this.countryGeoId != that.countryGeoId) {
            return false;
        }
        // Two countries with the same id but different names are unequal; two null names compare
        // equal.
        return this.name != null ? this.name.equals(that.name) : that.name == null;
    }
}
