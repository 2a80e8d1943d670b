/*
 * Describes one media item parsed from JSON: its images, name, sort order and URL, plus a Type
 * that separates images from YouTube or Vimeo video.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class Media(
    @Json(name = "images") val images: List<Image>? = null,
    @Json(name = "mediaId") val mediaId: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sortOrder") val sortOrder: Int? = null,
    @Json(name = "type") val type: Type? = null,
    @Json(name = "url") val url: String? = null
) {
    enum class Type (
        val value: String
    ) {
        @Json(name = "IMAGE")
        IMAGE(value = "IMAGE"),

        @Json(name = "VIDEO_YOUTUBE")
        VIDEO_YOUTUBE(value = "VIDEO_YOUTUBE"),

        @Json(name = "VIDEO_VIMEO")
        VIDEO_VIMEO(value = "VIDEO_VIMEO")
    }
}
