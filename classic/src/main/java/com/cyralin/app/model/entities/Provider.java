/*
 * Provider is a mutable record of provider fields that Android can pass between components as a
 * Parcelable. Values are set through setters or the single-name constructor. The package-private
 * Parcel constructor rebuilds an instance by reading the fields back in exactly the order
 * writeToParcel wrote them. The date-like fields are kept as raw strings, with no parsing or
 * checking.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Provider
    implements Parcelable
{

    public Provider()
    {
    }

    /**
     * Only the name is set; the other strings stay null and both ids stay 0.
     */
    public Provider(String name)
    {
        this.name = name;
    }

    public String getCreatedOn()
    {
        return createdOn;
    }

    public String getDescription()
    {
        return description;
    }

    public int getExternalId()
    {
        return externalId;
    }

    public String getLastModifiedOn()
    {
        return lastModifiedOn;
    }

    public String getMaster()
    {
        return master;
    }

    public String getName()
    {
        return name;
    }

    public String getOrigin()
    {
        return origin;
    }

    public int getProviderId()
    {
        return providerId;
    }

    public String getProviderL10n()
    {
        return providerL10n;
    }

    public String getStatus()
    {
        return status;
    }

    public void setCreatedOn(String createdOn)
    {
        this.createdOn = createdOn;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setExternalId(int externalId)
    {
        this.externalId = externalId;
    }

    public void setLastModifiedOn(String lastModifiedOn)
    {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setMaster(String master)
    {
        this.master = master;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public void setProviderId(int providerId)
    {
        this.providerId = providerId;
    }

    public void setProviderL10n(String providerL10n)
    {
        this.providerL10n = providerL10n;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private String createdOn;
    private String description;
    private int externalId;
    private String lastModifiedOn;
    private String master;
    private String name;
    private String origin;
    private int providerId;
    private String providerL10n;
    private String status;
    /**
     * Android calls createFromParcel to rebuild a Provider from a Parcel and newArray to size
     * arrays of them, as the Parcelable contract requires.
     */
    public static final Parcelable.Creator<Provider> CREATOR = new Parcelable.Creator<Provider>() {

        public Provider createFromParcel(Parcel source)
        {
            return new Provider(source);
        }

        public Provider[] newArray(int size)
        {
            return new Provider[size];
        }

    };

    /**
     * Reads must match writeToParcel field for field and type for type: ten values, with the two
     * ints in third and eighth place. Changing the order or adding a field on one side alone
     * shifts every later read and gives wrong values or a runtime error.
     */
    Provider(Parcel in)
    {
        createdOn = in.readString();
        description = in.readString();
        externalId = in.readInt();
        lastModifiedOn = in.readString();
        master = in.readString();
        name = in.readString();
        origin = in.readString();
        providerId = in.readInt();
        providerL10n = in.readString();
        status = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

	/**
	 * The flags argument is ignored; a null string is written as null and read back as null.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(createdOn);
		parcel.writeString(description);
		parcel.writeInt(externalId);
		parcel.writeString(lastModifiedOn);
		parcel.writeString(master);
		parcel.writeString(name);
		parcel.writeString(origin);
		parcel.writeInt(providerId);
		parcel.writeString(providerL10n);
		parcel.writeString(status);
	}

}
