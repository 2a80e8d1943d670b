/*
 * Moshi maps a list of providers with a count here; both may be absent.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class ProviderItems(
    @Json(name = "providers") val providers: List<Provider>? = null,
    @Json(name = "count") val count: Long? = null
)
