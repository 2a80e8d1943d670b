/*
 * Moshi model of one voucher, nesting one benefit and one provider; of its four fields only
 * validTo is nullable.
 */
package cz.mitalor.feature.vouchers.data.entity

import java.time.LocalDateTime
import com.squareup.moshi.Json

data class VoucherEntity(
    @Json(name = "voucherId")
    val voucherId: Long,
    @Json(name = "validTo")
    val validTo: LocalDateTime?,
    @Json(name = "benefit")
    val benefit: VoucherBenefitEntity,
    @Json(name = "provider")
    val provider: VoucherProviderEntity
)
