/*
 * Voucher settings read by Moshi; both fields are nullable and default to null.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class VoucherSetting(
    @Json(name = "displayMode")
    val displayMode: String? = null,
    @Json(name = "usageLimit")
    val usageLimit: Int? = null
)
