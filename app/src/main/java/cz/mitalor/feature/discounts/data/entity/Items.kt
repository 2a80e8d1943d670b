/*
 * Groups the benefit, category and location lists from one JSON payload, and any of the three
 * lists may be null.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class Items(
    @Json(name = "benefits")
    val benefits: List<Benefit>? = null,

    @Json(name = "category")
    val category: List<Category>? = null,

    @Json(name = "locations")
    val locations: List<Location>? = null
)
