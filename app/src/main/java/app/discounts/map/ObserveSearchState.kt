package app.discounts.map

import ne.Y_2

internal suspend fun ProviderOfferSearchRepository.observeSearchState() {
    Y_2.j(boundsState).collect {
        // Every emission clears both the seen-id set and the shown list, so paging starts from
        // empty.
        loadedProviders.clear()
        setUiState(
            uiState.copy(
                providers = emptyList(),
            )
        )
    }
}
