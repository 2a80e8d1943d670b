/*
 * Coordinates plus the named geo units listed for them; every field is nullable with a null
 * default.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class GeoLocationTo(
    @param:Json(name = "latitude") val latitude: Double? = null,
    @param:Json(name = "locations") val locations: List<GeoInfoTo>? = null,
    @param:Json(name = "longitude") val longitude: Double? = null
)
