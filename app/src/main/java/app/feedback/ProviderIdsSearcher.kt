/*
 * Looks up map locations for the user's favourite providers only. It takes the current favourites
 * set once and passes those ids to the map-state provider's search, together with the caller's
 * paging and search parameters.
 */
package app.feedback

import app.domain.FavouritesSource
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.map.domain.model.MapLocation
import kotlinx.coroutines.flow.first

class ProviderIdsSearcher(
    private val providerRepository: MapStateProvider,
    private val searchConfig: FavouritesSource,
) : BookmarkRepository {

    override suspend fun searchIds(pagination: PaginationParams, searchParams: ProviderSearchParams): Result<List<MapLocation>> {
        val ids = searchConfig.observeFavourites().first() ?: emptySet()
        // No favourites means an empty list, and no search is made.
        if (ids.isEmpty()) return Result.Success(emptyList())
        return providerRepository.searchProviders(
            pagination,
            searchParams,
            ids.toList(),
            null,
        )
    }
}
