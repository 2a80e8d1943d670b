/*
 * A Moshi-mapped icon whose fields are all nullable; height and width are Long here, while Image
 * uses Int.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class Icon(
    @Json(name = "height")
    val height: Long? = null,

    @Json(name = "sizeCategory")
    val sizeCategory: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "width")
    val width: Long? = null
)
