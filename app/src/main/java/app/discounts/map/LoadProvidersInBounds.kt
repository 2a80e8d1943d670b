/*
 * Loads provider map locations for the given bounds in a single 500-item request and appends those
 * not seen before to uiState.locations.
 */
package app.discounts.map

import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting

internal suspend fun ProviderOfferSearchRepository.loadProvidersInBounds(
    bounds: LatLngBounds
) {
    // In-store offers from any region, in recommended order
    val selectedFilters = uiState.searchParams.copy(
        locationFilter = null,
        offersTypes = listOf(OfferType.IN_STORE),
        sorting = ProviderSorting.RECOMMENDED,
        location = null,
    )

    val paginationParams = PaginationParams(500L)

    // In favourites mode the ids come from bookmarks, and bounds is not passed to that search.
    val ids = if (selectedFilters.displayOption == ProviderDisplayOption.FAVORITES) {
       bookmarkRepository.searchIds(paginationParams, selectedFilters)
    } else {
        providerRepository.searchProviders(paginationParams, selectedFilters, null, bounds)
    }

    if (ids is Result.Success) {
        val newLocations = uiState.locations.toMutableList()
        ids.data.forEach { providerId ->
            // Only locations that were not loaded before
            if (favouriteIds.add(providerId.id)) {
                newLocations.add(providerId)
            }
        }
        setUiState(uiState.copy(
            locations = newLocations
        ))
    } else if (ids is Result.Canceled) {
        // Cancellation returns before isLoading is reset; an error still falls through to that
        // reset.
        return
    } else {
        setUiState(uiState.copy(
            error = true,
        ))
    }

    setUiState(uiState.copy(
        isLoading = false,
    ))
}
