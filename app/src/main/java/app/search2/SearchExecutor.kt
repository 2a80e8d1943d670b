/*
 * Runs one location search for a query and, on success, hands the results to the view model.
 */
package app.search2

import app.discounts.GeoLocationsLoader
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.core.network.domain.model.Result
import suspension.CoroutineRunner

class SearchExecutor(
    private val viewModel: SearchViewModel,
    private val query: String,
) {
    suspend fun execute() {
        val result = CoroutineRunner.runForResult { GeoLocationsLoader(viewModel.repository, query).load() }
        val success = result as? Result.Success<List<GeoLocation>> ?: return
        // Results that arrive after the field was cleared are dropped.
        if (viewModel.searchWithRecents().searchState.searchValue.isNotEmpty()) {
            viewModel.emptyItems.value = success.data
            viewModel.selectPanel(SearchPanel.API)
            // This must follow selectPanel, which points activeItems at a fresh empty list.
            viewModel.activeItems.value = viewModel.emptyItems
        }
    }
}
