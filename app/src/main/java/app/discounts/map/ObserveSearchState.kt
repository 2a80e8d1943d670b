/*
 * Each non-null boundsState value clears loadedProviders and the shown providers, so later pages
 * are not filtered against earlier ones.
 */
package app.discounts.map

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ProviderOfferSearchRepository.observeSearchState() {
    boundsState.filterNotNull().collect {
        loadedProviders.clear()
        setUiState(
            uiState.copy(
                providers = emptyList(),
            )
        )
    }
}
