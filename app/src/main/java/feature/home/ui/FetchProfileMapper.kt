/*
 * Loads the profile with its image from the view model's repository and writes the result to the
 * view model's state: Loaded when the load succeeds with non-null data, LoadFailed otherwise.
 */
package feature.home.ui

import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.CoroutineScope

class FetchProfileMapper(private val viewModel: IsicViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.loadProfileWithImage()
        val newState: ScreenState = if (result is Result.Success && result.data != null) {
            Loaded(result.data!!)
        } else {
            LoadFailed
        }
        viewModel.state.value = newState
    }
}
