/*
 * Holds the values of one verification as a mutable Parcelable: an access key, a numeric id, an
 * isicNumber, a cardholder name and an email. All five fields travel through a Parcel in one fixed
 * order, with the id as a long.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Verification
    implements Parcelable
{

    /**
     * Leaves every string null and the id 0.
     */
    public Verification()
    {
    }

    public String getAccessKey()
    {
        return accessKey;
    }

    public String getCardholderName()
    {
        return cardholderName;
    }

    public String getEmail()
    {
        return email;
    }

    public String getIsicNumber()
    {
        return isicNumber;
    }

    public long getVerificationId()
    {
        return verificationId;
    }

    public void setAccessKey(String accessKey)
    {
        this.accessKey = accessKey;
    }

    public void setCardholderName(String cardholderName)
    {
        this.cardholderName = cardholderName;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setIsicNumber(String isicNumber)
    {
        this.isicNumber = isicNumber;
    }

    public void setVerificationId(long verificationId)
    {
        this.verificationId = verificationId;
    }

    private String accessKey;
    /**
     * This is a long, so it must be written with writeLong and read with readLong; using an int
     * call on one side would misalign the strings that follow.
     */
    private long verificationId;
    private String isicNumber;
    private String cardholderName;
    private String email;
    public static final Creator<Verification> CREATOR = new Creator<Verification>() {

        public Verification createFromParcel(Parcel source)
        {
            return new Verification(source);
        }

        public Verification[] newArray(int size)
        {
            return new Verification[size];
        }
    }
;

    @Override
    public int describeContents()
    {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(accessKey);
		dest.writeLong(verificationId);
		dest.writeString(isicNumber);
		dest.writeString(cardholderName);
		dest.writeString(email);
	}

	/**
	 * Reads must follow the order of writeToParcel: accessKey, verificationId, isicNumber,
	 * cardholderName, email. Strings that were null come back null.
	 */
	protected Verification(Parcel in) {
		accessKey = in.readString();
		verificationId = in.readLong();
		isicNumber = in.readString();
		cardholderName = in.readString();
		email = in.readString();
	}

}
