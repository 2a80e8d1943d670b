/*
 * Returns how many providers match a search. load builds query parameters with
 * ProvidersQueryFactory, then passes only the filter fields to the count call. Limit, offset,
 * seed, sort key and location from the same parameters are not sent.
 */
package app.discounts

import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import queries.ProvidersQueryFactory

internal class ProviderCountLoader(
    private val pagination: PaginationParams,
    private val searchParams: ProviderSearchParams,
    private val providerIds: List<Long>?,
    private val repository: DiscountSearchRepository,
) {
    suspend fun load(): Long {
        val queryParams = ProvidersQueryFactory.create(pagination, searchParams, providerIds)
        return repository.providersApi.getProviderCount(
            geoPaths = queryParams.geoPaths,
            text = queryParams.text,
            categories = queryParams.categories,
            cardTypes = queryParams.cardTypes,
            onlineOffer = queryParams.onlineOffer,
            providerIds = queryParams.providerIds,
            limitedOffer = queryParams.limitedOffer
        ).count!!
    }
}
