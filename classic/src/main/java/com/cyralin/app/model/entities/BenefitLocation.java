/*
 * Abstract Parcelable model of one place where benefits apply: address, city, coordinates, contact
 * data, provider and a typed Benefits collection. Its category is either set explicitly or taken
 * from the first benefit in that collection. writeToParcel and the Parcel constructor share one
 * field order, which differs from the declaration order. Both constructors are package-private, so
 * only subclasses in the same package can extend it.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.cyralin.app.extensions.BenefitLocationExtsKt;
import com.cyralin.app.util.Exclude;

public abstract class BenefitLocation<T extends Benefits> implements Parcelable {

    private City city;
    private String address1;
    private double latitude;
    private double longitude;
    private T benefitsList;
    private String name;
    private String type;
    private String phone;
    private String fax;
    private long postalCode;
    private String status;
    private Provider provider;
    private int locationId;

    @Exclude
    private Category category;

    public String getAddress1() {
        return address1;
    }

    public T getBenefitsList() {
        return benefitsList;
    }

    /**
     * Resolves in order: the explicit category, then the primary category of the first benefit
     * when BenefitLocationExtsKt.getNumberOfBenefits reports at least 1, otherwise null. The cast
     * is needed because T is bounded by the raw Benefits type, so get(0) yields Object.
     */
    public Category getCategory() {
        if (category != null) {
            return category;
        } else if (BenefitLocationExtsKt.getNumberOfBenefits(this) >= 1) {
            return ((Benefit) benefitsList.getBenefits().get(0)).getPrimaryCategory();
        } else {
            return null;
        }
    }

    public City getCity() {
        return city;
    }

    public String getFax() {
        return fax;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocationId() {
        return locationId;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Builds a new LatLng on each call from the stored coordinates; unset coordinates give 0,0.
     */
    public LatLng getPoint() {
        return new LatLng(getLatitude(), getLongitude());
    }

    public long getPostalCode() {
        return postalCode;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setBenefitsList(T benefitsList) {
        this.benefitsList = benefitsList;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(long postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    BenefitLocation() {
    }

    /**
     * Write order is address1, locationId, latitude, longitude, name, postalCode, status, type,
     * city, phone, fax, provider, benefitsList, category, and the Parcel constructor must read in
     * exactly this order. postalCode is a long and must stay paired as writeLong and readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address1);
        dest.writeInt(this.locationId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
        dest.writeLong(this.postalCode);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.phone);
        dest.writeString(this.fax);
        dest.writeParcelable(this.provider, flags);
        // Depends on the concrete Benefits subclass having a CREATOR, since readParcelable needs
        // one to rebuild it.
        dest.writeParcelable(this.benefitsList, flags);
        dest.writeParcelable(this.category, flags);
    }

    /**
     * Mirrors writeToParcel. benefitsList is rebuilt with the Benefits class loader, and a null
     * written by writeParcelable reads back as null.
     */
    BenefitLocation(Parcel in) {
        this.address1 = in.readString();
        this.locationId = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.name = in.readString();
        this.postalCode = in.readLong();
        this.status = in.readString();
        this.type = in.readString();
        this.city = in.readParcelable(City.class.getClassLoader());
        this.phone = in.readString();
        this.fax = in.readString();
        this.provider = in.readParcelable(Provider.class.getClassLoader());
        this.benefitsList = in.readParcelable(Benefits.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
    }

}
