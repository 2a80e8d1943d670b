package feature.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows the loading state, then fetches the profile on the IO dispatcher
class LoadingStateSetter(private val viewModel: IsicViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the dispatcher switch, so Loading is posted before the fetch starts.
        viewModel.state.value = Loading
        // The fetch and its final state write both run on the IO dispatcher.
        withContext(Dispatchers.IO, FetchProfileMapper(viewModel))
    }
}
