/*
 * Pairs search layout state with a recent-searches visibility flag, off by default.
 */
package cz.mitalor.feature.discounts.domain.model

import ui.render.SearchScreenLayoutState

data class SearchWithRecentsState(
    val searchState: SearchScreenLayoutState,
    val showRecentSearches: Boolean = false
)
