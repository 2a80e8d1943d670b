/*
 * Moshi model for one category parsed from JSON. Every field is nullable with a null default, so
 * any key may be missing.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

/**
 * Localized names come through categoryL10ns, a wrapper around a list of language code and name
 * pairs.
 */
data class Category(
    @Json(name = "categoryId")
    val categoryId: Long? = null,
    @Json(name = "categoryL10ns")
    val categoryL10ns: CategoryL10ns? = null,
    @Json(name = "defaultName")
    val defaultName: String? = null,
    @Json(name = "iconUrl")
    val iconUrl: String? = null,
    @Json(name = "icons")
    val icons: List<Icon>? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "parentCategoryId")
    val parentCategoryId: Long? = null,
    @Json(name = "translationCode")
    val translationCode: String? = null,
    @Json(name = "coverImageUrl")
    val coverImageUrl: String? = null
)
