/*
 * Builds the provider search query from one page of paging and the user's filters. The object
 * keeps no state, so the same inputs always give equal query parameters.
 */
package queries

import cz.mitalor.feature.discounts.data.entity.ProvidersQueryParams
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams

/** Turns a page and the search filters into the query of the provider searches. */
object ProvidersQueryFactory {
    /**
     * Empty categories become null and leave that filter out, but card types always go as a list
     * of ids, which may be empty. The offer filter is true for only ONLINE and false for a single
     * other type. The limited-offer flag is either true or null, never false. The sort key is the
     * sorting enum's name.
     */
    fun create(pagination: PaginationParams, searchParams: ProviderSearchParams, providerIds: List<Long>?) =
        ProvidersQueryParams(
            geoPaths = searchParams.locationFilter?.geoPaths,
            limit = pagination.limit,
            offset = pagination.offset,
            seed = pagination.seed,
            text = searchParams.text,
            categories = searchParams.categories.ifEmpty { null },
            cardTypes = searchParams.cardTypes.map { it.id },
            // both kinds of offer, or none, leave the filter out
            onlineOffer = searchParams.offersTypes.singleOrNull()?.let { it == OfferType.ONLINE },
            providerIds = providerIds,
            limitedOffer = if (searchParams.displayOption == ProviderDisplayOption.LIMITED_OFFERS) true else null,
            sortKey = searchParams.sorting.name,
            location = searchParams.location,
        )
}
