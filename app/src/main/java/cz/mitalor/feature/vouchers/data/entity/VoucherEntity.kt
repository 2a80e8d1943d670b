package cz.mitalor.feature.vouchers.data.entity

import java.time.LocalDateTime
import r7.o_2

/**
 * validTo is nullable but has no default, so every constructor call must pass it, even as null.
 */
data class VoucherEntity(
    @o_2(name = "voucherId")
    val voucherId: Long,
    @o_2(name = "validTo")
    val validTo: LocalDateTime?,
    @o_2(name = "benefit")
    val benefit: VoucherBenefitEntity,
    @o_2(name = "provider")
    val provider: VoucherProviderEntity
)
