/*
 * Routes a provider load by display option. The favourites option loads only the user's favourite
 * ids, and every other option loads without an id restriction. Both paths call the same repository
 * with the caller's paging, search parameters and image width.
 */
package app.feedback

import app.discounts.DiscountSearchRepository
import app.domain.FavouritesSource
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import kotlinx.coroutines.flow.first

class ProviderSearchDispatcher(
    private val providerRepository: DiscountSearchRepository,
    private val searchConfig: FavouritesSource,
) : ProviderSearchGateway {

    /**
     * Reads the favourites once, through the flow's first value; a null or empty set returns an
     * empty list and skips the repository.
     */
    suspend fun loadFavorites(
        pagination: PaginationParams,
        searchParams: ProviderSearchParams,
        minImageWidth: Int,
    ): Result<List<ProviderModel>> {
        val ids = searchConfig.observeFavourites().first() ?: emptySet()
        if (ids.isEmpty()) return Result.Success(emptyList())
        return providerRepository.loadProviders(pagination, searchParams, ids.toList(), minImageWidth)
    }

    override suspend fun dispatch(
        pagination: PaginationParams,
        searchParams: ProviderSearchParams,
        minImageWidth: Int,
    ): Result<List<ProviderModel>> {
        if (searchParams.displayOption == ProviderDisplayOption.FAVORITES) {
            return loadFavorites(pagination, searchParams, minImageWidth)
        }
        return providerRepository.loadProviders(pagination, searchParams, null, minImageWidth)
    }
}
