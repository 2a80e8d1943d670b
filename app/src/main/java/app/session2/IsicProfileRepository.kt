/*
 * Loads the ISIC profile and the profile image in parallel on the IO dispatcher, then joins them
 * into one result. The image may stay null, a null profile becomes an error, and failures go
 * through ResultErrorHandler.
 */
package app.session2

import android.graphics.Bitmap
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.IsicProfileWithImage
import cz.mitalor.core.network.domain.model.Result
import errors.ResultErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class IsicProfileRepository(
    private val client: CredentialsRepositoryHolder,
    private val profileSource: ProfileImageProvider
) : ProfileSource {

    private val dispatcher = Dispatchers.IO

    override suspend fun loadProfileWithImage(): Result<IsicProfileWithImage> {
        // The two async tasks overwrite these values, and awaitAll makes both finish before they
        // are read.
        var result: Result<IsicProfile?> = Result.Success(null)
        var image: Bitmap? = null
        withContext(dispatcher) {
            val tasks = arrayOf(
                async { result = client.fetchCredentials() },
                async { image = profileSource.loadProfileImage() }
            )
            awaitAll(*tasks)
        }

        val fetched = result
        if (fetched is Result.Success) {
            val profile = fetched.data
            // A Success holding null data becomes OtherError, so a Success returned here always
            // carries a profile.
            return if (profile != null) Result.Success(IsicProfileWithImage(profile, image))
            else Result.OtherError(IllegalStateException("Profile is null"))
        }
        // A non-Success result is passed to the handler, then returned unchanged under the
        // combined result type.
        ResultErrorHandler.handle(fetched)
        @Suppress("UNCHECKED_CAST")
        return fetched as Result<IsicProfileWithImage>
    }
}
