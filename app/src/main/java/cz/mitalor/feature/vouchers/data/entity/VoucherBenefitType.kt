package cz.mitalor.feature.vouchers.data.entity

import r7.o_2

/**
 * Each o_2 name equals its constant name, so renaming a constant needs the matching o_2 name kept.
 */
enum class VoucherBenefitType {

    @o_2(name = "ONLINE")
    ONLINE,
    @o_2(name = "LOCAL")
    LOCAL
}
