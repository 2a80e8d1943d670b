/*
 * Holds a search's criteria: query text, categories, card types, sort and online mode, radius, and
 * a chosen city, region or country with the city's coordinates. It is Parcelable, and
 * writeToParcel and the private Parcel constructor must keep the same field order. reset() clears
 * the search options but keeps the place. equals and hashCode ignore count, dailyOffer,
 * queryString, totalCategories and userLocation.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralin.app.util.Exclude;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Filters implements Parcelable {
    public static final Parcelable.Creator<Filters> CREATOR = new Parcelable.Creator<Filters>() {
        @Override // android.os.Parcelable.Creator
        public Filters createFromParcel(Parcel source) {
            return new Filters(source);
        }

        @Override // android.os.Parcelable.Creator
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };
    /**
     * Same value, 50, that radius starts at and reset() restores.
     */
    private static final int DEFAULT_RADIUS = 50;
    /**
     * Same value, 4, that sortKey starts at and reset() restores.
     */
    public static final int RECOMMEMNDED_FILTER = 4;
    private String[] cardTypes;
    private long[] categoryIds;
    private long cityId;
    private String cityName;
    private double cityLatitude;
    private double cityLongitude;
    private long countryId;
    private String countryName;
    private String queryString;
    private long regionId;

    @Exclude
    private int totalCategories;
    /**
     * These defaults are also what reset() restores: count 1, dailyOffer false, radius 50, sortKey
     * 4, and onlineFilter 2, which is OnlineFilter.ALL.
     */
    private int count = 1;
    private boolean dailyOffer = false;
    private int radius = 50;
    private int sortKey = 4;
    private int onlineFilter = 2;

    @Exclude
    private UserLocation userLocation;

    /**
     * Source-only list of the int values onlineFilter takes: 0 in store, 1 online, 2 all, 3 none;
     * it has no effect at runtime, so setOnlineFilter accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OnlineFilter {
        public static final int ALL = 2;
        public static final int IN_STORE = 0;
        public static final int NONE = 3;
        public static final int ONLINE = 1;
    }

    public long getCityId() {
        return this.cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller's edits change this filter.
     */
    public long[] getCategoryIds() {
        return this.categoryIds;
    }

    public void setCategoryIds(long[] categoryId) {
        this.categoryIds = categoryId;
    }

    /**
     * Boxes each id into a new set; a null array gives an empty set and duplicates collapse, e.g.
     * {3, 3, 5} becomes {3, 5}.
     */
    public Set<Long> getCategoryIdSet() {
        Set<Long> set = new HashSet<>();
        if (this.categoryIds != null) {
            for (long id : this.categoryIds) {
                set.add(Long.valueOf(id));
            }
        }
        return set;
    }

    /**
     * The set must be non-null and hold no null elements, or toArray or unboxing throws
     * NullPointerException; array order follows the set's iteration order, so a round trip through
     * a HashSet can reorder ids.
     */
    public void setCategoryIdSet(Set<Long> categoryIds) {
        Long[] longIds = categoryIds.toArray(new Long[0]);
        this.categoryIds = new long[longIds.length];
        for (int i = 0; i < this.categoryIds.length; i++) {
            this.categoryIds[i] = longIds[i].longValue();
        }
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getQueryString() {
        return this.queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    @Override // java.lang.Object
    public String toString() {
        // Includes dailyOffer and queryString, which equals ignores, but leaves out
        // totalCategories and userLocation.
        return "Filters{queryString='" + this.queryString + "', count=" + this.count + ", dailyOffer=" + this.dailyOffer + ", categoryIds=" + Arrays.toString(this.categoryIds) + ", cityId=" + this.cityId + ", cityName='" + this.cityName + "', cityLatitude=" + this.cityLatitude + ", cityLongitude=" + this.cityLongitude + ", countryId=" + this.countryId + ", countryName='" + this.countryName + "', regionId=" + this.regionId + ", radius=" + this.radius + ", cardTypes=" + Arrays.toString(this.cardTypes) + ", sortKey=" + this.sortKey + ", onlineFilter=" + this.onlineFilter + '}';
    }

    public int getRadius() {
        return this.radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String[] getCardTypes() {
        return this.cardTypes;
    }

    public void setCardTypes(String[] cardTypes) {
        this.cardTypes = cardTypes;
    }

    public int getSortKey() {
        return this.sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public int getTotalCategories() {
        return this.totalCategories;
    }

    public void setTotalCategories(int totalCategories) {
        this.totalCategories = totalCategories;
    }

    public int getOnlineFilter() {
        return this.onlineFilter;
    }

    public void setOnlineFilter(int onlineFilter) {
        this.onlineFilter = onlineFilter;
    }

    public long getRegionId() {
        return this.regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getCountryId() {
        return this.countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public double getCityLatitude() {
        return this.cityLatitude;
    }

    public double getCityLongitude() {
        return this.cityLongitude;
    }

    /**
     * True only when both coordinates are nonzero, e.g. latitude 0.0 with longitude 12.5 counts as
     * no center; both are 0.0 until setCityLocation is called.
     */
    public boolean hasCenterPoint() {
        return Double.compare(getCityLatitude(), 0.0d) != 0 && Double.compare(getCityLongitude(), 0.0d) != 0;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public UserLocation getUserLocation() {
        return this.userLocation;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * Only the city and country ids count, so a filter with just regionId set reports no location.
     */
    public boolean isLocationSet() {
        return (this.cityId == 0 && this.countryId == 0) ? false : true;
    }

    /**
     * Clears the search options only; city, country, region, coordinates, card types,
     * totalCategories and userLocation are kept. The query becomes the empty string, not null.
     */
    public void reset() {
        this.categoryIds = null;
        this.queryString = "";
        this.count = 1;
        this.dailyOffer = false;
        this.radius = 50;
        this.sortKey = 4;
        this.onlineFilter = 2;
    }

    public void setCityLocation(double lat, double lng) {
        this.cityLatitude = lat;
        this.cityLongitude = lng;
    }

    public Filters() {
    }

    public void setCity(long cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public void setCountry(long countryId, String countryName) {
        this.countryId = countryId;
        this.countryName = countryName;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.queryString);
        dest.writeInt(this.count);
        dest.writeByte((byte) (this.dailyOffer ? 1 : 0));
        // writeLongArray and createLongArray accept a null array, as writeStringArray and
        // createStringArray do for cardTypes, so both arrays may be null here.
        dest.writeLongArray(this.categoryIds);
        dest.writeLong(this.cityId);
        dest.writeString(this.cityName);
        dest.writeDouble(this.cityLatitude);
        dest.writeDouble(this.cityLongitude);
        dest.writeLong(this.countryId);
        dest.writeString(this.countryName);
        dest.writeLong(this.regionId);
        dest.writeInt(this.radius);
        dest.writeStringArray(this.cardTypes);
        dest.writeInt(this.sortKey);
        dest.writeInt(this.onlineFilter);
        dest.writeInt(this.totalCategories);
        // userLocation is written last and read back with UserLocation's class loader; the
        // constructor below must read every field in exactly this order.
        dest.writeParcelable(this.userLocation, flags);
    }

    private Filters(Parcel in) {
        this.queryString = in.readString();
        this.count = in.readInt();
        this.dailyOffer = in.readByte() != 0;
        this.categoryIds = in.createLongArray();
        this.cityId = in.readLong();
        this.cityName = in.readString();
        this.cityLatitude = in.readDouble();
        this.cityLongitude = in.readDouble();
        this.countryId = in.readLong();
        this.countryName = in.readString();
        this.regionId = in.readLong();
        this.radius = in.readInt();
        this.cardTypes = in.createStringArray();
        this.sortKey = in.readInt();
        this.onlineFilter = in.readInt();
        this.totalCategories = in.readInt();
        this.userLocation = (UserLocation) in.readParcelable(UserLocation.class.getClassLoader());
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Chains each compared field with multiplier 31, folding longs and double bits into ints
        // by XOR of their halves, e.g. cityId 0x1_00000005 adds 5 ^ 1 = 4. onlineFilter is left
        // out even though equals checks it, and equal filters still hash alike.
        int result = Arrays.hashCode(this.categoryIds);
        int result2 = (result * 31) + ((int) (this.cityId ^ (this.cityId >>> 32)));
        int i = (result2 * 31) + (this.cityName != null ? this.cityName.hashCode() : 0);
        long temp = Double.doubleToLongBits(this.cityLatitude);
        int i2 = (i * 31) + ((int) (temp ^ (temp >>> 32)));
        long temp2 = Double.doubleToLongBits(this.cityLongitude);
        int i3 = (i2 * 31) + ((int) (temp2 ^ (temp2 >>> 32)));
        int result3 = (i3 * 31) + ((int) (this.countryId ^ (this.countryId >>> 32)));
        return (((((((result3 * 31) + (this.countryName != null ? this.countryName.hashCode() : 0)) * 31) + ((int) (this.regionId ^ (this.regionId >>> 32)))) * 31) + this.radius) * 31 + Arrays.hashCode(this.cardTypes)) * 31 + this.sortKey;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Filters.class != o.getClass()) {
            return false;
        }
        Filters filters = (Filters) o;
        // Cheap primitive and array checks come first; doubles use Double.compare, so NaN equals
        // NaN and 0.0 differs from -0.0.
        if (this.cityId != filters.cityId || Double.compare(filters.cityLatitude, this.cityLatitude) != 0 || Double.compare(filters.cityLongitude, this.cityLongitude) != 0 || this.countryId != filters.countryId || this.regionId != filters.regionId || this.radius != filters.radius || this.sortKey != filters.sortKey || !Arrays.equals(this.categoryIds, filters.categoryIds)) {
            return false;
        }
        if (this.cityName != null) {
            if (!this.cityName.equals(filters.cityName)) {
                return false;
            }
        } else if (filters.cityName != null) {
            return false;
        }
        if (this.countryName != null) {
            if (!this.countryName.equals(filters.countryName)) {
                return false;
            }
        } else if (filters.countryName != null) {
            return false;
        }
        // onlineFilter and cardTypes are checked last, and Arrays.equals compares the card types
        // in order.
        return this.onlineFilter == filters.onlineFilter && Arrays.equals(this.cardTypes, filters.cardTypes);
    }
}
