package app.session2

import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import cz.mitalor.core.network.domain.model.Result

/**
 * The signed in user's profile with its photo.
 */
interface ProfileSource {
    suspend fun loadProfileWithImage(): Result<IsicProfileWithImage>
}
