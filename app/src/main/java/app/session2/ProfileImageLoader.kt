/*
 * Loads the profile image bitmap from the profile repository and turns every non-success result
 * into null, so callers never see an error type.
 */
package app.session2

import android.graphics.Bitmap
import cz.mitalor.core.network.domain.model.Result
import repository.ProfileRepository

class ProfileImageLoader(private val profileApi: ProfileRepository) : ProfileImageProvider {
    override suspend fun loadProfileImage(): Bitmap? {
        val result = profileApi.getProfileImage()
        return if (result is Result.Success) result.data else null
    }
}
