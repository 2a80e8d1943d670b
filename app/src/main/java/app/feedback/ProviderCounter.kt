/*
 * Counts providers for a search, narrowing the count to the user's favourite ids when the
 * favourites display option is selected. It reads the current favourites once, from the flow's
 * first emission, instead of observing them over time.
 */
package app.feedback

import app.discounts.DiscountSearchRepository
import app.domain.FavouritesSource
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import kotlinx.coroutines.flow.first

class ProviderCounter(
    private val providerRepository: DiscountSearchRepository,
    private val searchConfig: FavouritesSource,
) : ProviderCountApi {

    override suspend fun countProviders(pagination: PaginationParams, searchParams: ProviderSearchParams): Result<Long> {
        // only the favourites display counts the favourite providers alone
        if (searchParams.displayOption != ProviderDisplayOption.FAVORITES) {
            return providerRepository.countProviders(pagination, searchParams, null)
        }
        val ids = searchConfig.observeFavourites().first() ?: emptySet()
        // A null or empty favourites set gives a count of 0 without calling the repository.
        if (ids.isEmpty()) return Result.Success(0L)
        return providerRepository.countProviders(pagination, searchParams, ids.toList())
    }
}
