/*
 * Names a geographic entity by a string id, a name and a level string, and is Parcelable. The is*
 * checks compare the level against fixed constants, so a null or unrecognized level makes all four
 * return false. The parcel holds geoId, geoLevel and name in that order.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoInfo implements Parcelable {
    public static final String GEO_LEVEL_CITY = "CITY";
    private static final String GEO_LEVEL_CONTINENT = "CONTINENT";
    public static final String GEO_LEVEL_COUNTRY = "COUNTRY";
    public static final String GEO_LEVEL_REGION = "REGION";
    private String geoId;
    private String geoLevel;
    private String name;
    public static final Parcelable.Creator<GeoInfo> CREATOR = new Parcelable.Creator<GeoInfo>() {
        @Override // android.os.Parcelable.Creator
        public GeoInfo createFromParcel(Parcel source) {
            return new GeoInfo(source);
        }

        @Override // android.os.Parcelable.Creator
        public GeoInfo[] newArray(int size) {
            return new GeoInfo[size];
        }
    };

    public String getName() {
        return this.name;
    }

    public String getGeoId() {
        return this.geoId;
    }

    private String getGeoLevel() {
        return this.geoLevel;
    }

    /**
     * Goes through the private getter while the other checks read the field directly; both see the
     * same value.
     */
    public boolean isCountry() {
        return GEO_LEVEL_COUNTRY.equals(getGeoLevel());
    }

    public boolean isRegion() {
        return GEO_LEVEL_REGION.equals(this.geoLevel);
    }

    public boolean isCity() {
        return GEO_LEVEL_CITY.equals(this.geoLevel);
    }

    public boolean isContinent() {
        return GEO_LEVEL_CONTINENT.equals(this.geoLevel);
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public void setGeoLevel(String geoLevel) {
        this.geoLevel = geoLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.geoId);
        dest.writeString(this.geoLevel);
        dest.writeString(this.name);
    }

    public GeoInfo() {
    }

    /**
     * Arguments come as id, name, level, which differs from the parcel order of id, level, name.
     */
    public GeoInfo(String geoId, String name, String geoLevel) {
        this.geoId = geoId;
        this.name = name;
        this.geoLevel = geoLevel;
    }

    /**
     * Must read in the order writeToParcel writes; being package-private, it can also be called by
     * other classes in this package.
     */
    GeoInfo(Parcel in) {
        this.geoId = in.readString();
        this.geoLevel = in.readString();
        this.name = in.readString();
    }
}
