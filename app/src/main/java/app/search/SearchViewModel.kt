/*
 * Holds the search screen's state: the field text, whether recent searches show, and which list
 * the screen displays. onQueryChanged writes each query into queryFlow, which the collector
 * launched in init consumes, and switches between recents and hidden content. Suggestion results
 * land in emptyContent and are shown through switchContent(API). submitSearch tracks an analytics
 * event, stores the text in the repository's history and remembers it as the last search.
 */
package app.search

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.discounts.DiscountSearchRepository
import cz.mitalor.core.common.domain.model.SearchPressedEvent
import cz.mitalor.feature.discounts.domain.model.SearchWithRecentsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import ui.render.SearchScreenLayoutState

class SearchViewModel(
    internal val searchRepository: DiscountSearchRepository,
    private val analytics: EventTracker

) : BaseSearchViewModel() {

    /**
     * While API content is shown, contentState points at this same State object, so new results
     * written to its value reach the screen directly.
     */
    internal val emptyContent = mutableStateOf<List<*>>(emptyList<Any>())
    @Suppress("UNCHECKED_CAST")
    private val recentSearches: State<List<*>> = searchRepository.fulltextSearchesState.value as State<List<*>>
    internal val queryFlow = MutableStateFlow<String?>(null)
    /**
     * A State holding another State, so the screen reads whichever list is currently selected; it
     * starts on recent searches.
     */
    internal val contentState = mutableStateOf<State<List<*>>>(recentSearches)
    /**
     * showRecentSearches starts true only if recent searches were non-empty at construction.
     */
    val searchState = mutableStateOf(
        SearchWithRecentsState(
            searchState = SearchScreenLayoutState(),
            showRecentSearches = recentSearches.value.isNotEmpty()
        )
    )
    private val lastSearchText= mutableStateOf<String?>(null)
    override fun getLastSearchText(): String?{ return lastSearchText.value}
    override fun getSearchState2(): SearchWithRecentsState {return searchState.value}
    override fun getContentState() = contentState.value
    override fun clearSearchText(){
            lastSearchText.value=null
    }

    init {
        // Collection runs on the IO dispatcher and stops when viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            SearchRecentsCollector(this@SearchViewModel).collect()
        }
    }

    override fun submitSearch(textToSearch: String) {
        val analyticEvent = SearchPressedEvent(textToSearch)
        analytics.track(analyticEvent)
        searchRepository.addFulltextSearch(textToSearch)
        lastSearchText.value = textToSearch
    }

    override fun onQueryChanged(value: String) {
        queryFlow.value = value
        searchState.value = searchState.value.copy(searchState = searchState.value.searchState.copy(searchValue = value))
        // With the field cleared and two recent searches stored, RECENT is shown; with none
        // stored, HIDE. A non-empty query hides content only if recents were showing, so API
        // results already on screen stay.
        if (value.isEmpty()) {
            if (recentSearches.value.isNotEmpty()) {
                switchContent(SearchContent.RECENT)
            } else {
                switchContent(SearchContent.HIDE)
            }
        } else if (searchState.value.showRecentSearches) {
            switchContent(SearchContent.HIDE)
        }

    }

    fun switchContent(content: SearchContent){
        when (content) {
            SearchContent.RECENT -> {
                searchState.value = searchState.value.copy(showRecentSearches = true)
                contentState.value = recentSearches
            }
            SearchContent.API -> {
                searchState.value = searchState.value.copy(showRecentSearches = false)
                contentState.value = emptyContent
            }
            SearchContent.HIDE -> {
                searchState.value = searchState.value.copy(showRecentSearches = false)

                // A fresh empty State, so later writes to emptyContent stay off screen until API
                // is selected again.
                contentState.value = mutableStateOf<List<*>>(emptyList<Any>())
            }
        }
    }

}
