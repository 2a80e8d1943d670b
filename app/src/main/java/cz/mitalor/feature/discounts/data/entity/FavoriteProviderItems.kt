/*
 * Moshi maps JSON items, which are required, and an optional total into this list.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class FavoriteProviderItems(
    @Json(name = "items") val items: List<Provider>,
    @Json(name = "total") val total: Long? = null
)
