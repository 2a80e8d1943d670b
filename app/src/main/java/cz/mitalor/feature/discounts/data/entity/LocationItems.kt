/*
 * Wraps a decoded JSON list of LocationLocation entries and a separate count value.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class LocationItems(
    @Json(name = "items")
    val items: List<LocationLocation>? = null,
    @Json(name = "count")
    val count: Long? = null
)
