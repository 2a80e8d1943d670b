/*
 * Moshi model pairing a language code with a category name; both may be absent.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class CategoryL10n(
    @Json(name = "languageCode")
    val languageCode: String? = null,
    @Json(name = "name")
    val name: String? = null
)
