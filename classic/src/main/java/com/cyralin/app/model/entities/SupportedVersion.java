/*
 * Describes a minimum version requirement with an id, a version string and a mandatory flag, plus
 * an updateCount counter that incrementCount advances. All four fields, the counter included, are
 * written to and read from a Parcel in the same order.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralin.app.util.Exclude;

public class SupportedVersion
    implements Parcelable
{

    public SupportedVersion()
    {
    }

    public int getId()
    {
        return id;
    }

    public String getMinVersion()
    {
        return minVersion;
    }

    public int getUpdateCount()
    {
        return updateCount;
    }

    public void incrementCount()
    {
        // No bound is checked; past Integer.MAX_VALUE the count wraps to a negative number.
        updateCount++;
    }

    public boolean isMandatory()
    {
        return mandatory;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setMandatory(boolean mandatory)
    {
        this.mandatory = mandatory;
    }

    public void setMinVersion(String minVersion)
    {
        this.minVersion = minVersion;
    }

    public void setUpdateCount(int updateCount)
    {
        this.updateCount = updateCount;
    }

    private int id;
    private String minVersion;
    private boolean mandatory;
    @Exclude
    private int updateCount;
    public static final Creator<SupportedVersion> CREATOR = new Creator<SupportedVersion>() {

        public SupportedVersion createFromParcel(Parcel source)
        {
            return new SupportedVersion(source);
        }

        public SupportedVersion[] newArray(int size)
        {
            return new SupportedVersion[size];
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
		dest.writeInt(id);
		dest.writeString(minVersion);
		// The boolean goes as one byte, 1 for true and 0 for false; the reader treats any nonzero
		// byte as true.
		dest.writeByte(mandatory ? (byte) 1 : 0);
		dest.writeInt(updateCount);
	}

	/**
	 * The order is id, minVersion, mandatory, updateCount, matching writeToParcel exactly.
	 */
	protected SupportedVersion(Parcel in) {
		id = in.readInt();
		minVersion = in.readString();
		mandatory = in.readByte() != 0;
		updateCount = in.readInt();
	}

}
