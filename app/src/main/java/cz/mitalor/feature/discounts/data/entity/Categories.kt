/*
 * Moshi model for the JSON "categories" key, null when that key is absent.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class Categories(
    @Json(name = "categories")
    val categories: Items? = null
)
