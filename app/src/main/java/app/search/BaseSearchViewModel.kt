package app.search

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import cz.mitalor.feature.discounts.domain.model.SearchWithRecentsState

/** What the discounts' text search shows under its field. */
enum class SearchContent { RECENT, API, HIDE }

/**
 * The text search of the discounts: the typed text, the recent searches or the suggested texts, and
 * the last text searched for.
 */
abstract class BaseSearchViewModel : ViewModel() {
    abstract fun getLastSearchText(): String?
    abstract fun getSearchState2(): SearchWithRecentsState
    abstract fun getContentState(): State<List<*>>
    abstract fun clearSearchText()
    abstract fun submitSearch(textToSearch: String)
    abstract fun onQueryChanged(value: String)
}
