/*
 * Wraps a benefit's per-language texts. The list itself may be null.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class BenefitL10ns(
    @Json(name = "l10ns") val l10ns: List<BenefitL10n>? = null
)
