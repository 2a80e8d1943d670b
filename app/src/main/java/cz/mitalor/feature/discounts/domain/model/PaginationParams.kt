/*
 * Optional paging values (limit, offset and seed), all null unless a caller sets them.
 */
package cz.mitalor.feature.discounts.domain.model

public data class PaginationParams(
    val limit: Long? = null,
    val offset: Long? = null,
    val seed: Long? = null,
)
