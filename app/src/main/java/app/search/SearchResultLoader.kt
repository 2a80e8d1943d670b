/*
 * Loads suggestions for one query through the view model's repository and, on success, shows them
 * as API content; any other result is ignored.
 */
package app.search

import app.discounts.AutoSuggestionLoader
import cz.mitalor.core.network.domain.model.Result
import suspension.CoroutineRunner

internal class SearchResultLoader(
    private val viewModel: SearchViewModel,
    private val query: String,
) {
    suspend fun load() {
        when (val result = CoroutineRunner.runForResult { AutoSuggestionLoader(viewModel.searchRepository, query).load() }) {
            is Result.Success -> {
                // Results that arrive after the search field was cleared are dropped, so an empty
                // field keeps its recents or hidden state.
                if (viewModel.getSearchState2().searchState.searchValue.isNotEmpty()) {
                    viewModel.emptyContent.value = result.data
                    viewModel.switchContent(SearchContent.API)
                    viewModel.contentState.value = viewModel.emptyContent
                }
            }

            else -> Unit
        }
    }
}
