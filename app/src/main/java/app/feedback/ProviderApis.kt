package app.feedback

import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import cz.mitalor.feature.map.domain.model.MapLocation

/** The number of providers that a search finds. */
interface ProviderCountApi {
    suspend fun countProviders(pagination: PaginationParams, searchParams: ProviderSearchParams): Result<Long>
}

/** One page of the providers that a search finds. */
interface ProviderSearchGateway {
    suspend fun dispatch(pagination: PaginationParams, searchParams: ProviderSearchParams, minImageWidth: Int): Result<List<ProviderModel>>
}

/** The places of the user's favourite providers. */
interface BookmarkRepository {
    suspend fun searchIds(pagination: PaginationParams, searchParams: ProviderSearchParams): Result<List<MapLocation>>
}

/** One provider, from the cache while it is fresh. */
interface CachedProviderApi {
    suspend fun loadCachedProvider(id: Long, minImageWidth: Int): Result<ProviderModel>
}

/** Sends the user's feedback on a provider: the chosen option's text and a note. */
interface FeedbackApi {
    suspend fun sendFeedback(providerId: Long, discountName: String, feedbackBodyRes: Int, extraNote: String): Result<Unit>
}

/** The first page of providers for the user's card, with the given display option and sorting. */
interface ProviderSearchLoader {
    suspend fun buildAndSearch(minImageWidth: Int, displayOption: ProviderDisplayOption, sorting: ProviderSorting, filterByCountry: Boolean): Result<List<ProviderModel>>
}
