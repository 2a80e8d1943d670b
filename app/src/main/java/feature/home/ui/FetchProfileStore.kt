/*
 * Suspend function whose CoroutineScope argument goes unused. It reloads the profile with image
 * from the view model's repository, and a failed or empty load keeps whatever state is already on
 * screen.
 */
package feature.home.ui

import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.CoroutineScope

// Only a successful result replaces the current state
class FetchProfileStore(private val viewModel: IsicViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.loadProfileWithImage()
        if (result is Result.Success && result.data != null) {
            viewModel.state.value = Loaded(result.data!!)
        }
    }
}
