/*
 * Moshi maps the name and description for one language, identified by languageCode; all fields are
 * optional.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class ProviderL10n(
    @Json(name = "description") val description: String? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "name") val name: String? = null
)
