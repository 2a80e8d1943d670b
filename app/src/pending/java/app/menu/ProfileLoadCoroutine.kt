package app.menu

import cz.mitalor.core.network.domain.model.Result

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
