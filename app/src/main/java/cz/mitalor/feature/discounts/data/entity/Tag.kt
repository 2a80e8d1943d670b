package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Tag with a localized name
 *
 * @param languageCode languageCode in which is tag with specified name
 * @param name Text of tag
 * @param tagId Id of tag
 */
public data class Tag(
  @o_2(name = "languageCode") val languageCode: String? = null,
  @o_2(name = "name") val name: String? = null,
  @o_2(name = "tagId") val tagId: Long? = null
)
