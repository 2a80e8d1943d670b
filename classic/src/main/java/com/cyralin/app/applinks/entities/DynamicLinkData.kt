/*
 * Wraps the Intent a dynamic link resolves to, plus a flag for whether it needs the user signed
 * in. Both values are carried across a Parcel, in the same order on write and read.
 */
package com.cyralin.app.applinks.entities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class DynamicLinkData(val authRequired: Boolean = false, val intent: Intent) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicLinkData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0. createFromParcel treats any non-zero value as
        // true.
        parcel.writeInt(if (authRequired) 1 else 0)
        parcel.writeParcelable(intent, flags)
    }

    class Creator : Parcelable.Creator<DynamicLinkData> {
        override fun createFromParcel(parcel: Parcel): DynamicLinkData {
            // The Intent is read with this class's class loader and is expected to be present,
            // because writeToParcel always writes it from a non-null property.
            return DynamicLinkData(parcel.readInt() != 0, parcel.readParcelable<Intent>(DynamicLinkData::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<DynamicLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
