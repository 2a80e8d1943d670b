/*
 * Describes how a voucher is shown, with an optional usage limit, and parcels it with a flag that
 * marks whether the limit exists.
 */
package com.cyralin.app.model.entities

import android.os.Parcel
import android.os.Parcelable

data class VoucherSetting(val usageLimit: Int?, var displayMode: String?) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VoucherSetting> = object : Parcelable.Creator<VoucherSetting> {
            override fun createFromParcel(parcel: Parcel) = VoucherSetting(
                when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<VoucherSetting>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block writes the flag 1 before the outer call writes the limit, so a set limit
        // takes two ints, for example 5 becomes 1 then 5, while null becomes a single 0.
        parcel.writeInt(usageLimit?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(displayMode)
    }


    /**
     * Matching ignores case, so "barcode_code_128" also counts; a null displayMode matches neither
     * this nor isQRCode.
     */
    fun isBarCode() = "BARCODE_CODE_39".equals(displayMode, true)
            || "BARCODE_CODE_128".equals(displayMode, true)

    fun isQRCode() = "QR_CODE".equals(displayMode, true)
}
