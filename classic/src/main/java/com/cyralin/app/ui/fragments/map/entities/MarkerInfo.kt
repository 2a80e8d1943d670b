/*
 * Holds the data the map attaches to each marker: location id, benefit count and parent category
 * id. It is Parcelable, and createFromParcel reads the three ints in the same order that
 * writeToParcel writes them.
 */
package com.cyralin.app.ui.fragments.map.entities

import com.cyralin.app.extensions.numberOfBenefits
import com.cyralin.app.model.entities.BenefitLocation

data class MarkerInfo(
        val locationId: Int,
        val numberOfBenefits: Int,
        val categoryId: Int) : android.os.Parcelable {

    /**
     * A location with no category gets category id 0, which matches no PinCategory entry.
     */
    constructor(location: BenefitLocation<*>) : this(location.locationId, location.numberOfBenefits, location.category?.parentCategoryId ?: 0)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(locationId)
        parcel.writeInt(numberOfBenefits)
        parcel.writeInt(categoryId)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MarkerInfo> =
                object : android.os.Parcelable.Creator<MarkerInfo> {
                    override fun createFromParcel(source: android.os.Parcel): MarkerInfo = MarkerInfo(
                            source.readInt(),
                            source.readInt(),
                            source.readInt()
                    )
                    override fun newArray(size: Int) = arrayOfNulls<MarkerInfo>(size)
                }
    }
}
