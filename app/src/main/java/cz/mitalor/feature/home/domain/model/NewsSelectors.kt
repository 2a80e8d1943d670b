/*
 * Paging and filter values for news queries; all are nullable and default to null.
 */
package cz.mitalor.feature.home.domain.model

data class NewsSelectors(
    val limit: Int? = null,
    val offset: Int? = null,
    val organizationId: Long? = null,
    val published: Boolean? = null,
)
