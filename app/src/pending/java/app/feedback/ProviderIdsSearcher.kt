package app.feedback

import app.providers.MapStateProvider
import app.settings.LocationSource
import app.ui.helpers.UiHelpers
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import kotlinx.coroutines.flow.first

class ProviderIdsSearcher(
    private val providerRepository: MapStateProvider,
    private val searchConfig: LocationSource,
) : BookmarkRepository {

    override suspend fun searchIds(pagination: PaginationParams, searchParams: ProviderSearchParams): Result<List<ProviderModel>> {
        // Only the first emission of the favourites flow is read, and a null set counts as no
        // favourites.
        val ids = searchConfig.observeFavourites().first() ?: emptySet()
        // With no favourites, an empty list is returned without running a search.
        if (ids.isEmpty()) return Result.Success(emptyList())
        return UiHelpers.searchProviders(
            providerRepository,
            pagination,
            searchParams,
            ids.toList(),
        )
    }
}
