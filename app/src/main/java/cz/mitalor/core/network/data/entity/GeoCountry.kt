/*
 * Country entry whose id and name are nullable and default to null.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class GeoCountry(
    @param:Json(name = "countryGeoId") val countryGeoId: Long? = null,
    @param:Json(name = "name") val name: String? = null
)
