/*
 * Holds the card number, holder name and optional email from a card-registration link as a
 * Parcelable. The fields are written and read back in the same order: number, name, email.
 */
package com.cyralin.app.applinks.entities

import android.os.Parcel
import android.os.Parcelable

data class CardRegistration(val cardNumber: String, val cardHolderName: String, val email: String?) : Parcelable, LinkData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardRegistration> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(cardHolderName)
        parcel.writeString(email)
    }

    class Creator : Parcelable.Creator<CardRegistration> {
        override fun createFromParcel(parcel: Parcel): CardRegistration {
            // Only email may come back null. The first two were written from non-null properties,
            // which is why the !! holds.
            return CardRegistration(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CardRegistration?> {
            return arrayOfNulls(size)
        }
    }
}
