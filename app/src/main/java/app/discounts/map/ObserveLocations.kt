/*
 * Collects bounds from BoundsFlowHolder. Every emission, null included, sets boundsVisible and
 * reopens paging, while only non-null bounds replace visibleBounds.
 */
package app.discounts.map

import app.discounts.BoundsFlowHolder

internal suspend fun ProviderOfferSearchRepository.observeLocations() {
    BoundsFlowHolder
        .instance
        .collect {
            boundsVisible = true
            setUiState(
                uiState.copy(
                pagingEnd = false,
                boundsVisible = boundsVisible
            ))
        if (it == null) {
            return@collect
        }
            visibleBounds = it
    }
}
