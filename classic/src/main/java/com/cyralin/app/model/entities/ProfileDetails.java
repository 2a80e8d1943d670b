/*
 * Holds a user's profile (name, contact details, birth date, image URL, linked IsicCard and access
 * flags) and passes it between Android components as a Parcelable. It extends ServerError, and its
 * parcel methods read and write only the fields declared in this class. A profile counts as empty
 * while userId still holds its -1 default. updatedDate is stored as a raw string and parsed on
 * every read.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyralin.app.util.DateParser;

import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

import timber.log.Timber;

public class ProfileDetails extends ServerError implements Parcelable {

    /**
     * userId holds this value until real data replaces it, and isEmpty tests for it.
     */
    private static final long NO_PROFILE_ID = -1L;

    public ProfileDetails() {}

    private String aAccessKey = "";

    private boolean allowSendEmailRenewCard;

    private String cardholderName = "";

    private String dateOfBirth = "";

    private String emailAddress = "";

    private long id;

    /**
     * Starts as an empty card, so getIsicCard returns non-null on a fresh profile. setIsicCard or
     * unparcelling can still replace it with null.
     */
    private IsicCard isicCard = new IsicCard();

    private String issuerWebsite;

    private String phoneNumber = "";

    private String profileImageUrl = "";

    private boolean readOnly;

    private String updatedDate = "";

    private long userId = NO_PROFILE_ID;

    public String getCardholderName() {
        return cardholderName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public long getId() {
        return id;
    }

    public IsicCard getIsicCard() {
        return isicCard;
    }

    public String getIssuerWebsite() {
        return issuerWebsite;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public ZonedDateTime getUpdatedDate() {
        // DateParser parses the string on every call. A DateTimeParseException is logged and
        // becomes null, so callers must handle a null date.
        try {
            return DateParser.INSTANCE.parse(updatedDate);
        } catch (DateTimeParseException ex) {
            Timber.e(ex);
            return null;
        }
    }

    public boolean isAllowSendEmailRenewCard() {
        return allowSendEmailRenewCard;
    }

    /**
     * Checks only userId, so this can report true even when other fields are filled.
     */
    public boolean isEmpty() {
        return userId == NO_PROFILE_ID;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setAllowSendEmailRenewCard(boolean allowSendEmailRenewCard) {
        this.allowSendEmailRenewCard = allowSendEmailRenewCard;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsicCard(IsicCard isicCard) {
        this.isicCard = isicCard;
    }

    public void setIssuerWebsite(String issuerWebsite) {
        this.issuerWebsite = issuerWebsite;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        // Keeps an existing non-empty URL when the new value is null or empty, so a later update
        // without an image cannot clear it. An empty current value accepts anything, including
        // null. Example: current "a.jpg" with new "" keeps "a.jpg"; current "" with new "b.jpg"
        // stores "b.jpg".
        if (!TextUtils.isEmpty(this.profileImageUrl) && TextUtils.isEmpty(profileImageUrl)) return;
        this.profileImageUrl = profileImageUrl;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public String toString() {
        // Prints aAccessKey along with the other fields, and the nested card through its own
        // toString.
        return "ProfileDetails{" +
                "id=" + id +
                ", updatedDate='" + updatedDate + '\'' +
                ", userId=" + userId +
                ", aAccessKey='" + aAccessKey + '\'' +
                ", cardholderName='" + cardholderName + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", isicCard=" + isicCard +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", profileImageUrl='" + profileImageUrl + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", readOnly=" + readOnly +
                ", allowSendEmailRenewCard=" + allowSendEmailRenewCard +
                ", issuerWebsite='" + issuerWebsite + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.updatedDate);
        dest.writeString(this.aAccessKey);
        dest.writeString(this.cardholderName);
        dest.writeLong(this.userId);
        dest.writeString(this.emailAddress);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.profileImageUrl);
        // writeValue adds a type tag so that readValue, using IsicCard's class loader, can rebuild
        // the nested card or a null.
        dest.writeValue(this.isicCard);
        // Each boolean is sent as a byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.readOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowSendEmailRenewCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.issuerWebsite);
    }

    /**
     * Reads fields in exactly the write order; userId, for example, is the fifth value. It is
     * protected, so subclasses can also rebuild from a Parcel.
     */
    protected ProfileDetails(Parcel in) {
        this.id = in.readLong();
        this.updatedDate = in.readString();
        this.aAccessKey = in.readString();
        this.cardholderName = in.readString();
        this.userId = in.readLong();
        this.emailAddress = in.readString();
        this.phoneNumber = in.readString();
        this.dateOfBirth = in.readString();
        this.profileImageUrl = in.readString();
        this.isicCard = (IsicCard) in.readValue(IsicCard.class.getClassLoader());
        this.readOnly = in.readByte() != 0;
        this.allowSendEmailRenewCard = in.readByte() != 0;
        this.issuerWebsite = in.readString();
    }

    public static final Creator<ProfileDetails> CREATOR = new Creator<ProfileDetails>() {
        @Override
        public ProfileDetails createFromParcel(Parcel source) {
            return new ProfileDetails(source);
        }

        @Override
        public ProfileDetails[] newArray(int size) {
            return new ProfileDetails[size];
        }
    };
}
