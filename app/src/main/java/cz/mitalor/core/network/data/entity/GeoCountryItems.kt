/*
 * Wraps the JSON countries array; the list itself is nullable.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class GeoCountryItems(
    @param:Json(name = "countries") val countries: List<GeoCountry>? = null
)
