package app.profile

import cz.mitalor.core.network.domain.model.IsicProfileWithImage

/** The signed in user's profile as a screen shows it: null until it is loaded, or when loading failed ([isError]). */
data class ProfileUiState(
    val profile: IsicProfileWithImage? = null,
    val isError: Boolean = false,
)
