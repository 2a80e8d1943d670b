/*
 * Holds a coordinate pair and an optional list of GeoInfo entries, and sorts that list into four
 * slots (city, region, country, continent) so callers can ask for one level directly. Sorting runs
 * eagerly in setLocations, and again lazily from any slot getter that finds its slot empty.
 * Equality and hashing use only the two coordinates, so instances with different location lists
 * can still compare equal. Instances pass between Android components as Parcelables, with the
 * slots written alongside the list.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class GeoLocation implements Parcelable {

    private double latitude;
    private double longitude;

    private List<GeoInfo> locations;
    private GeoInfo city;
    private GeoInfo region;
    private GeoInfo country;
    private GeoInfo continent;

    public GeoLocation() {}

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Each entry goes to the first test it matches, in the order city, region, country. An entry
     * that matches none of these lands in continent. When several entries share a level, the last
     * one in the list wins. A null list leaves every slot as it was.
     */
    private void initLocations() {
        if (locations != null) {
            for (GeoInfo info: locations) {
                if (info.isCity()) {
                    city = info;
                } else if (info.isRegion()) {
                    region = info;
                } else if (info.isCountry()) {
                    country = info;
                } else {
                    continent = info;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This needs an exact class match, not instanceof, so an instance of a subclass never
        // equals a GeoLocation.
        if (o == null || GeoLocation.class != o.getClass()) return false;
        GeoLocation location = (GeoLocation) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(location.latitude, latitude) == 0 &&
                Double.compare(location.longitude, longitude) == 0;
    }

    public GeoInfo getCity() {
        // If a slot is still null after sorting, because the list has no entry of that level,
        // every call sorts the whole list again.
        if (city == null) {
            initLocations();
        }
        return city;
    }

    public GeoInfo getContinent() {
        if (continent == null) {
            initLocations();
        }
        return continent;
    }

    public GeoInfo getCountry() {
        if (country == null) {
            initLocations();
        }
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<GeoInfo> getLocations() {
        return locations;
    }

    public double getLongitude() {
        return longitude;
    }

    public GeoInfo getRegion() {
        if (region == null) {
            initLocations();
        }
        return region;
    }

    @Override
    public int hashCode() {
        // This uses the same two coordinates as equals, so equal objects get equal hashes.
        return Objects.hash(latitude, longitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocations(List<GeoInfo> locations) {
        this.locations = locations;
        // Sorting only assigns slots and never clears them. A slot with no match in the new list
        // keeps whatever value it already had.
        initLocations();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeTypedList(this.locations);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.continent, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If either side is reordered,
     * every field after the change is read wrong.
     */
    protected GeoLocation(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.locations = in.createTypedArrayList(GeoInfo.CREATOR);
        this.city = in.readParcelable(GeoInfo.class.getClassLoader());
        this.region = in.readParcelable(GeoInfo.class.getClassLoader());
        this.country = in.readParcelable(GeoInfo.class.getClassLoader());
        this.continent = in.readParcelable(GeoInfo.class.getClassLoader());
    }

    public static final Creator<GeoLocation> CREATOR = new Creator<GeoLocation>() {
        @Override
        public GeoLocation createFromParcel(Parcel source) {
            return new GeoLocation(source);
        }

        @Override
        public GeoLocation[] newArray(int size) {
            return new GeoLocation[size];
        }
    };
}
