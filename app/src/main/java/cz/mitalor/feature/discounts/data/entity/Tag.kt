package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

/**
 * Tag with a localized name
 *
 * @param languageCode languageCode in which is tag with specified name
 * @param name Text of tag
 * @param tagId Id of tag
 */
public data class Tag(
  @Json(name = "languageCode") val languageCode: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "tagId") val tagId: Long? = null
)
