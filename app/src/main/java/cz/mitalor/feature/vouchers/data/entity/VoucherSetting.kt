package cz.mitalor.feature.vouchers.data.entity

import r7.o_2

/**
 * displayMode is a plain String here, unlike the DisplayMode enum in VoucherTo, so it accepts any
 * text.
 */
data class VoucherSetting(
    @o_2(name = "displayMode")
    val displayMode: String? = null,
    @o_2(name = "usageLimit")
    val usageLimit: Int? = null
)
