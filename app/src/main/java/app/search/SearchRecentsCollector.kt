/*
 * Feeds every non-null value of the view model's query flow into a RecentsCollector built with 5
 * and the view model.
 */
package app.search

import app.compose.bridge.RecentsCollector
import kotlinx.coroutines.flow.filterNotNull

internal class SearchRecentsCollector(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.queryFlow.filterNotNull().collect(RecentsCollector(5, viewModel))
    }
}
