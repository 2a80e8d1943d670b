/*
 * Stores city, country and region ids as longs, with 0 (NO_LOCATION_SET) for any level not given.
 * Ids arrive either as strings parsed once in the constructor or as a single country id. The
 * object is Parcelable for passing between Android components.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralin.app.extensions.StringExtsKt;

public class LocationIds implements Parcelable {

    public static final long NO_LOCATION_SET = 0L;

    private long mCityId = 0;

    private long mCountryId = 0;

    private long mRegionId = 0;

    /**
     * Any string that StringExtsKt.isNullOrBlank does not reject is parsed with Long.valueOf. A
     * non-numeric string throws NumberFormatException out of the constructor. Example: ("12",
     * null, "7") gives city 12, country 0, region 7.
     */
    public LocationIds(String cityId, String countryId, String regionId) {
        if (!StringExtsKt.isNullOrBlank(cityId)) mCityId = Long.valueOf(cityId);
        if (!StringExtsKt.isNullOrBlank(countryId)) mCountryId = Long.valueOf(countryId);
        if (!StringExtsKt.isNullOrBlank(regionId)) mRegionId = Long.valueOf(regionId);
    }

    /**
     * City and region stay at 0, the "no location set" value.
     */
    public LocationIds(long countryId) {
        mCountryId = countryId;
    }

    private LocationIds(Parcel in) {
        mCityId = in.readLong();
        mCountryId = in.readLong();
        mRegionId = in.readLong();
    }

    public static final Creator<LocationIds> CREATOR = new Creator<LocationIds>() {
        @Override
        public LocationIds createFromParcel(Parcel in) {
            return new LocationIds(in);
        }

        @Override
        public LocationIds[] newArray(int size) {
            return new LocationIds[size];
        }
    };

    public long getCityId() {
        return mCityId;
    }

    public long getCountryId() {
        return mCountryId;
    }

    public long getRegionId() {
        return mRegionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order city, country, region, which must match the Parcel constructor.
        dest.writeLong(mCityId);
        dest.writeLong(mCountryId);
        dest.writeLong(mRegionId);
    }
}
