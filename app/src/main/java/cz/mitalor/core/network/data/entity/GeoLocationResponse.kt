/*
 * Top-level wrapper for the geoLocations array; the list defaults to null.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class GeoLocationResponse(
    @param:Json(name = "geoLocations") val geoLocations: List<GeoLocationTo>? = null
)
