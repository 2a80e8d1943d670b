/*
 * Fetches the next page of providers for the current search and appends it to the UI state. If the
 * country changed after earlier pages and no location filter is set, the country first becomes the
 * location filter and pagination restarts. Results are deduplicated by id against loadedProviders.
 * pendingSearchId records the country of the last successful page.
 */
package app.discounts.map

import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import app.discounts2.AppStartTime
import providers.toGeoLocation

internal suspend fun ProviderOfferSearchRepository.loadNextProviderPage(
    country: Country
) {

        // Country changed since the last loaded page and no explicit location filter is set
        if (pagination.loadedPages > 0 &&
            country.countryGeoId != pendingSearchId &&
            uiState.searchParams.locationFilter == null
        ) {
            setUiState(
                uiState.copy(
                    searchParams = uiState.searchParams.copy(
                        locationFilter = country.toGeoLocation()
                    )
                )
            )

            recentSearches.add(country.toGeoLocation())
            resetPagination()
        }


        // Nothing more to load, so only the loading state is cleared.
        if (pagination.lastPageReached) {
            clearLoadingState()
            return
        }

        val paginationParams = PaginationParams(
            pagination.pageSize.toLong(),
            pagination.offset.toLong(),
            AppStartTime.startTimeMillis,
        )

        // Nearest sorting needs the user's position, sent as "lat,lng"; with no stored
        // coordinates, location becomes null.
        val params = uiState.searchParams.let { params ->
            if (params.sorting == ProviderSorting.NEAREST) {
                val userCoordinates = userPreferences.getCurrentCoordinates()
                params.copy(
                    location = userCoordinates?.let {
                        "${it.lat},${it.lng}"
                    },
                )
            } else {
                params
            }
        }

        val data = searchRepository.dispatch(
            pagination = paginationParams,
            searchParams = params,
            minImageWidth = pageLimit,
        )

        when (data) {
            is Result.Canceled -> return
            is Result.Success -> {
                pagination.loadedPages++
                pendingSearchId = country.countryGeoId
                    // A page shorter than pageSize is the last one: with pageSize 20 and 13
                    // results, lastPageReached becomes true and pagingEnd is shown.
                    pagination.lastPageReached =
                        data.data.size < pagination.pageSize
                    // Ids already in loadedProviders are dropped, so a provider repeated across
                    // pages appears only once.
                    val providers = data.data.filterNot { loadedProviders.contains(it.id) }
                    loadedProviders.addAll(providers.map { it.id })
                    setUiState(
                        uiState.copy(
                            providers = uiState.providers + providers,
                            pagingEnd = pagination.lastPageReached,
                            error = false,
                        )
                    )
            }

            else -> {
                setUiState(
                    uiState.copy(
                        error = true,
                    )
                )
            }
        }

        clearLoadingState()
}
