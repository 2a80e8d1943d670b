/*
 * Carries one card record and passes it between Android components as a Parcelable. The record
 * holds the card number, type, validity dates, status, expiry flag and remaining days,
 * organisation and country ids, and preview strings. Most string fields start as "", so a freshly
 * built card returns "" rather than null from their getters; validFrom starts as null. Only some
 * fields have setters, so the rest are filled by other means or by unparcelling. writeToParcel and
 * the private Parcel constructor must agree field by field on order and type.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IsicCard implements Parcelable {

    /**
     * These are the values cardType is compared against. getCardType returns the raw string, so
     * callers match it against these constants.
     */
    public static final String CARD_TYPE_ISIC = "ISIC";

    public static final String CARD_TYPE_IYTC = "IYTC";

    public static final String CARD_TYPE_ITIC = "ITIC";

    private List<String> cardPreview;

    private String cardType = "";

    private long countryGeoId;

    private boolean isExpired;

    private String isicNumber = "";

    private int organizationId;

    private String validFrom;

    private int id;

    /**
     * remainingDays is stored apart from isExpired, and neither setter updates the other.
     */
    private long remainingDays;

    private String result = "";

    private int state;

    private String status = "";

    private String updatedDate = "";

    private String validUntil = "";

    private int verificationId;

    public IsicCard() { }

    public List<String> getCardPreview() {
        return cardPreview;
    }

    public String getCardType() {
        return cardType;
    }

    public long getCountryGeoId() {
        return countryGeoId;
    }

    public int getId() {
        return id;
    }

    public String getIsicNumber() {
        return isicNumber;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public long getRemainingDays() {
        return remainingDays;
    }

    public String getResult() {
        return result;
    }

    public int getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsicNumber(String isicNumber) {
        this.isicNumber = isicNumber;
    }

    public void setRemainingDays(long remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints every field, including verificationId and updatedDate, which have no getter in
        // this class.
        return "IsicCard{" +
                "id=" + id +
                ", state=" + state +
                ", updatedDate='" + updatedDate + '\'' +
                ", status='" + status + '\'' +
                ", validFrom='" + validFrom + '\'' +
                ", validUntil='" + validUntil + '\'' +
                ", isicNumber='" + isicNumber + '\'' +
                ", cardType='" + cardType + '\'' +
                ", verificationId=" + verificationId +
                ", result='" + result + '\'' +
                ", isExpired=" + isExpired +
                ", remainingDays=" + remainingDays +
                ", countryGeoId=" + countryGeoId +
                ", organizationId=" + organizationId +
                ", cardPreview=" + cardPreview +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.updatedDate);
        dest.writeString(this.status);
        dest.writeString(this.validFrom);
        dest.writeString(this.validUntil);
        dest.writeString(this.isicNumber);
        dest.writeString(this.cardType);
        dest.writeInt(this.verificationId);
        dest.writeString(this.result);
        // The flag is sent as a byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
        dest.writeLong(this.remainingDays);
        dest.writeInt(this.organizationId);
        dest.writeLong(this.countryGeoId);
        // writeStringList writes a null marker for a null list, so createStringArrayList restores
        // a null cardPreview as null, not as an empty list.
        dest.writeStringList(this.cardPreview);
    }

    /**
     * This constructor is private, so only CREATOR builds a card from a Parcel.
     */
    private IsicCard(Parcel in) {
        this.id = in.readInt();
        this.state = in.readInt();
        // readString returns null where null was written, so these fields can come back null even
        // though they start as "".
        this.updatedDate = in.readString();
        this.status = in.readString();
        this.validFrom = in.readString();
        this.validUntil = in.readString();
        this.isicNumber = in.readString();
        this.cardType = in.readString();
        this.verificationId = in.readInt();
        this.result = in.readString();
        this.isExpired = in.readByte() != 0;
        this.remainingDays = in.readLong();
        this.organizationId = in.readInt();
        this.countryGeoId = in.readLong();
        this.cardPreview = in.createStringArrayList();
    }

    public static final Creator<IsicCard> CREATOR = new Creator<IsicCard>() {
        @Override
        public IsicCard createFromParcel(Parcel source) {return new IsicCard(source);}

        @Override
        public IsicCard[] newArray(int size) {return new IsicCard[size];}
    };
}
