/*
 * Moshi wrapper whose l10ns list holds CategoryL10n entries, or is null.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class CategoryL10ns(
    @Json(name = "l10ns")
    val l10ns: List<CategoryL10n>? = null
)
