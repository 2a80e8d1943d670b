/*
 * Holds the search screen's loading flag and current query text.
 */
package ui.render

data class SearchScreenLayoutState(
    val isLoading: Boolean = false,
    val searchValue: String = ""
)
