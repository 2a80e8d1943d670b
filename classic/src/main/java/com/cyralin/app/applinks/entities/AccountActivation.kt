/*
 * Carries the token and optional email from an account-activation link as a Parcelable, so it can
 * travel inside an Intent or Bundle. writeToParcel and Creator must use the same field order.
 */
package com.cyralin.app.applinks.entities

import android.os.Parcel
import android.os.Parcelable

data class AccountActivation(val email: String?, val activateAccountToken: String) : Parcelable, LinkData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountActivation> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(activateAccountToken)
    }

    class Creator : Parcelable.Creator<AccountActivation> {
        override fun createFromParcel(parcel: Parcel): AccountActivation {
            // Reads the fields in the order they were written, email then token. The !! holds
            // because the token property is non-null when it is written.
            return AccountActivation(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountActivation?> {
            return arrayOfNulls(size)
        }
    }
}
