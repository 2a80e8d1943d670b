/*
 * Holds a provider parsed from JSON, where the keys providerId and logoUrl map to id and logo.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class LocationProvider(
    @Json(name = "providerId") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logoUrl") val logo: String? = null
)
