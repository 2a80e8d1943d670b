/*
 * Holds one language's texts for a benefit, tagged by languageCode. Every field is optional and
 * defaults to null.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

public data class BenefitL10n(
    @Json(name = "description")
    public val description: String? = null,
    @Json(name = "languageCode")
    public val languageCode: String? = null,
    @Json(name = "summary")
    public val summary: String? = null,
    @Json(name = "voucherInfo")
    public val voucherInfo: String? = null,
)
