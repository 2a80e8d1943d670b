/*
 * One named geographic unit; geoId and geoLevel stay strings, and every field is nullable.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class GeoInfoTo(
    @param:Json(name = "geoId") val geoId: String? = null,
    @param:Json(name = "geoLevel") val geoLevel: String? = null,
    @param:Json(name = "name") val name: String? = null
)
