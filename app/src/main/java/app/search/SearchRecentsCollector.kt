package app.search

import app.compose.bridge.RecentsCollector
import ne.Y_2

internal class SearchRecentsCollector(private val viewModel: SearchViewModel) {
    /**
     * Suspends for as long as the query flow is being collected.
     */
    suspend fun collect() {
        Y_2.j(viewModel.queryFlow).collect(RecentsCollector(5, viewModel))
    }
}
