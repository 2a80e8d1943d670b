/*
 * Carries a latitude and longitude pair that can be built from an Android Location and passed
 * through a Parcel.
 */
package com.cyralin.app.model.entities

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class UserLocation(var latitude: Double, var longitude: Double) : Parcelable {

    constructor() : this(0.0, 0.0)
    /**
     * A null Location leaves both coordinates at 0.0 from the no-argument constructor.
     */
    constructor(location: Location?) : this(){
        location?.let {
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserLocation> = object : Parcelable.Creator<UserLocation> {
            // Kotlin evaluates arguments left to right, so latitude is read first, matching the
            // order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = UserLocation(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<UserLocation>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

}
