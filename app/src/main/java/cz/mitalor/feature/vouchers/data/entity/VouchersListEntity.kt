/*
 * Moshi model pairing a count with a voucher list; neither field is nullable.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class VouchersListEntity(
    @Json(name = "count")
    val count: Int,
    @Json(name = "vouchers")
    val vouchers: List<VoucherEntity>
)
