package app.menu

import app.menu.loadIsicProfile as loadProfileState
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The state snapshot is taken before the suspending call, and the copy is built from it.
 */
suspend fun ProfileViewModel.loadIsicProfile() {
    val currentState = getUiState()
    val result = profileRepository.loadProfileWithImage()
    // Any result other than success clears the profile; loading ends either way
    uiState.value = currentState.copy(
        isicProfile = if (result is Result.Success) result.data else null,
        isLoading = false
    )
}

/** The body that [ProfileViewModel.loadIsicProfile] launches: one load of the profile into its state. */
class ProfileLoadCoroutine(private val viewModel: ProfileViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadProfileState()
}
