/*
 * Groups a list of video or image entries under one id.
 */
package cz.mitalor.feature.discounts.domain.model

data class MediaModel(
    val id: Long,
    val media: List<MediaType>,
)
