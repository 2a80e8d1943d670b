/*
 * A news item: id and header are required, while cover, content and organization are optional.
 */
package cz.mitalor.feature.home.domain.model

data class News(
    val newsId: Long,
    val header: String,
    val coverImageUrl: String? = null,
    val content: String? = null,
    val organizationId: Long? = null,
)
