package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

/**
 * Each @Json name equals its constant name, so renaming a constant needs the matching @Json name kept.
 */
enum class VoucherBenefitType {

    @Json(name = "ONLINE")
    ONLINE,
    @Json(name = "LOCAL")
    LOCAL
}
