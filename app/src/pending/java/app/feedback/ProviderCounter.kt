package app.feedback

import app.discounts.DiscountSearchRepository
import app.settings.LocationSource
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import kotlinx.coroutines.flow.first

class ProviderCounter(
    private val providerRepository: DiscountSearchRepository,
    private val searchConfig: LocationSource,
) : ProviderCountApi {

    override suspend fun countProviders(pagination: PaginationParams, searchParams: ProviderSearchParams): Result<Long> {
        // A null favourites set counts as empty, and an empty set answers 0 without calling the
        // repository.
        val ids = searchConfig.observeFavourites().first() ?: emptySet()
        if (ids.isEmpty()) return Result.Success(0L)
        return providerRepository.countProviders(pagination, searchParams, ids.toList())
    }
}
