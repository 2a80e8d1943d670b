package app.compose.bridge

import androidx.lifecycle.viewModelScope
import app.search.SearchResultLoader
import app.search.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Looks up the suggested texts for each text that the user types; [kind] is the compiled lambda's case. */
internal class RecentsCollector(private val kind: Int, private val viewModel: SearchViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.viewModelScope.launch { SearchResultLoader(viewModel, value).load() }
    }
}
