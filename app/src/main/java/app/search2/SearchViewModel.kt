/*
 * Holds the location search screen state: the query text, which list is shown and the chosen
 * location. Each updateQuery pushes the text into queryFlow, whose collector cancels the running
 * search and starts a SearchExecutor. That executor writes its results into emptyItems and
 * activeItems. selectPanel decides which State activeItems points at and whether recents are
 * flagged as shown.
 */
package app.search2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.discounts.DiscountSearchRepository
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.feature.discounts.domain.model.SearchWithRecentsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import ui.render.SearchScreenLayoutState

class SearchViewModel(
    val repository: DiscountSearchRepository,
) : LocationSaver() {
    @Suppress("UNCHECKED_CAST")
    val recentItems: State<List<GeoLocation>> = repository.locationSearchesState.value as State<List<GeoLocation>>
    /**
     * Despite its name, this holds the latest search results once a search succeeds.
     */
    val emptyItems = mutableStateOf<List<GeoLocation>>(emptyList())
    /**
     * Starts as null, so no search runs before updateQuery. StateFlow does not re-emit a value
     * equal to the current one.
     */
    val queryFlow = MutableStateFlow<String?>(null)
    val activeItems = mutableStateOf<State<List<GeoLocation>>>(recentItems)
    val searchState = mutableStateOf(
        SearchWithRecentsState(SearchScreenLayoutState(), !recentItems.value.isEmpty()),
    )
    private val selectedLocation = mutableStateOf<GeoLocation?>(value = null)

    init {
        // Runs a search for every query coming from the query flow.
        viewModelScope.launch(Dispatchers.IO) {
            var searchJob: Job? = null
            queryFlow.filterNotNull().collect { query ->
                searchJob?.cancel()
                // Launched in viewModelScope itself, so it runs on that scope's dispatcher rather
                // than IO, and the next query cancels it.
                searchJob = viewModelScope.launch { SearchExecutor(this@SearchViewModel, query).execute() }
            }
        }
    }

    override fun currentLocation(): GeoLocation? = selectedLocation.value

    override fun searchWithRecents(): SearchWithRecentsState = searchState.value

    override fun activeItemsState(): State<List<GeoLocation>> = activeItems.value

    override fun clearLocation() {
        selectedLocation.value = null
    }

    override fun selectLocation(location: GeoLocation?) {
        // With a null argument, the first active item is taken, for example the top search result
        // while results are shown.
        val selected = location ?: activeItemsState().value.firstOrNull()
        if (selected != null) {
            repository.addLocationSearch(selected)
            // Clearing also emits an empty query. Its search runs, but SearchExecutor drops the
            // results because the field is empty.
            updateQuery("")
        }
        selectedLocation.value = selected
    }

    override fun updateQuery(value: String) {
        queryFlow.value = value
        searchState.value = searchWithRecents().copy(
            searchState = searchWithRecents().searchState.copy(searchValue = value),
        )
        if (value.isEmpty()) {
            selectPanel(if (recentItems.value.isEmpty()) SearchPanel.HIDE else SearchPanel.RECENT)
            return
        }
        // Typing over recents hides them and shows emptyItems, the previous results, until the new
        // search lands.
        if (searchWithRecents().showRecentSearches) {
            selectPanel(SearchPanel.HIDE)
        }
    }

    fun selectPanel(panel: SearchPanel) {
        when (panel) {
            SearchPanel.RECENT -> {
                searchState.value = searchWithRecents().copy(showRecentSearches = true)
                activeItems.value = recentItems
            }

            SearchPanel.HIDE -> {
                searchState.value = searchWithRecents().copy(showRecentSearches = false)
                activeItems.value = emptyItems
            }

            SearchPanel.API -> {
                searchState.value = searchWithRecents().copy(showRecentSearches = false)
                activeItems.value = mutableStateOf(emptyList())
            }
        }
    }
}
