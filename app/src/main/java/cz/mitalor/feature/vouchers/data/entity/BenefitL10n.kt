/*
 * Holds one language's benefit texts, keyed by languageCode. Each field is optional and is null
 * when it is missing from the JSON.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class BenefitL10n(
    @Json(name = "description") val description: String? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "voucherInfo") val voucherInfo: String? = null
)
