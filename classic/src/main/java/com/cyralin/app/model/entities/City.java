/*
 * Parcelable city record with numeric geo ids for the city, region and country, plus the city,
 * region and country names. It has a public no-argument constructor with setters, and a
 * package-private Parcel constructor reached through CREATOR. The parcel order is the declaration
 * order.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    /**
     * Geo ids default to 0 when never set, and that 0 survives a parcel round trip unchanged.
     */
    private int cityGeoId;
    private int countryGeoId;
    private String countryName;
    private String name;
    private int regionGeoId;
    private String regionName;

    public City() {
    }

    public int getCityGeoId() {
        return cityGeoId;
    }

    public int getCountryGeoId() {
        return countryGeoId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getName() {
        return name;
    }

    public int getRegionGeoId() {
        return regionGeoId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setCityGeoId(int cityGeoId) {
        this.cityGeoId = cityGeoId;
    }

    public void setCountryGeoId(int countryGeoId) {
        this.countryGeoId = countryGeoId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionGeoId(int regionGeoId) {
        this.regionGeoId = regionGeoId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three ints and three strings, interleaved. The Parcel constructor reads them in the
     * same sequence, and if the orders drifted apart the int ids would be swapped silently instead
     * of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityGeoId);
        dest.writeInt(this.countryGeoId);
        dest.writeString(this.countryName);
        dest.writeString(this.name);
        dest.writeInt(this.regionGeoId);
        dest.writeString(this.regionName);
    }

    /**
     * Mirrors writeToParcel exactly. Null names are preserved, because readString returns null for
     * a string written as null.
     */
    City(Parcel in) {
        this.cityGeoId = in.readInt();
        this.countryGeoId = in.readInt();
        this.countryName = in.readString();
        this.name = in.readString();
        this.regionGeoId = in.readInt();
        this.regionName = in.readString();
    }

    /**
     * Lets Android create City instances and arrays from parcels, as BenefitLocation does through
     * readParcelable.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
