/*
 * Carries one destination's title, description, image url, three ids and coordinates, and can be
 * parceled. writeToParcel writes the six strings and then the two doubles, and the private Parcel
 * constructor, reached only through CREATOR, reads them back in the same order. All fields have
 * getters only and no setters.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city shown on the top destinations list (GET /api/toplocation/v1).
 */
public class TopDestination implements Parcelable {
    public static final Parcelable.Creator<TopDestination> CREATOR = new Parcelable.Creator<TopDestination>() {
        @Override
        public TopDestination createFromParcel(Parcel source) {
            return new TopDestination(source);
        }

        @Override
        public TopDestination[] newArray(int size) {
            return new TopDestination[size];
        }
    };

    private String title;
    private String description;
    private String imageUrl;
    private String cityId;
    private String countryId;
    private String regionId;
    /**
     * Primitive doubles default to 0.0, so an unset coordinate reads the same as a real 0.0
     * latitude or longitude.
     */
    private double latitude;
    private double longitude;

    public TopDestination() {
    }

    /**
     * Reads must follow writeToParcel field by field. Reading a string out of order would silently
     * put, for example, cityId into imageUrl.
     */
    private TopDestination(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        cityId = in.readString();
        countryId = in.readString();
        regionId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getRegionId() {
        return regionId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(cityId);
        dest.writeString(countryId);
        dest.writeString(regionId);
        // The doubles come after all the strings, so a new field has to be inserted at the same
        // position here and in the Parcel constructor.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
