package cz.mitalor.feature.vouchers.data.entity

import r7.o_2

/**
 * Nothing here ties count to vouchers.size, so the two can differ.
 */
data class VouchersListEntity(
    @o_2(name = "count")
    val count: Int,
    @o_2(name = "vouchers")
    val vouchers: List<VoucherEntity>
)
