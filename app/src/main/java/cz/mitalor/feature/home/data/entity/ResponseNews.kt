/*
 * Moshi-mapped list of news items with an optional count; either may be null.
 */
package cz.mitalor.feature.home.data.entity

import com.squareup.moshi.Json

data class ResponseNews(
    @Json(name = "count") val count: Int? = null,
    @Json(name = "items") val items: List<NewsTo>? = null
)
