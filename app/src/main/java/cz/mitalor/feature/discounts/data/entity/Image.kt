/*
 * A Moshi-mapped image with the same JSON keys as Icon, but with Int height and width, and every
 * field nullable.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class Image(
    @Json(name = "height")
    val height: Int? = null,

    @Json(name = "sizeCategory")
    val sizeCategory: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "width")
    val width: Int? = null
)
