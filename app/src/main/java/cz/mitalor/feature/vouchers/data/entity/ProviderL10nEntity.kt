/*
 * Holds one language's provider name and description. Every field is nullable and defaults to
 * null.
 */
package cz.mitalor.feature.vouchers.data.entity

import com.squareup.moshi.Json

data class ProviderL10nEntity(
    @Json(name = "description") val description: String? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "name") val name: String? = null
)
