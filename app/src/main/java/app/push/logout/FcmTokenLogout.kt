/*
 * Clears push registration and local sign-in state on logout. The optional server unregister runs
 * first, on the dispatcher that the dependencies supply, followed by local token invalidation and
 * then the clearing of credentials, favourites, the cached profile and the auth method. Failures
 * that come back as results are only logged, so the later steps still run.
 */
package app.push.logout

import timber.log.Timber
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.withContext

class FcmTokenLogout(
    private val deps: ProfileRepository,
    private val skipUnregister: Boolean,
) {
    suspend fun run() {
        Timber.i("Logout invoked...")
        if (!skipUnregister) {
            when (
                val result = withContext(deps.tokenDeleteDependencies.dispatcher) {
                    deps.tokenDeleteDependencies.let { DeleteToken(it) }.run()
                }
            ) {
                is Result.Success -> Timber.i("Removing FCM registration token successful")
                is Result.OtherError -> result.exception?.let {
                    Timber.e(it, "Removing FCM registration token failed")
                }
                else -> Unit
            }
        }

        deps.tokenDeleter.deleteToken().onSuccess {
            Timber.i("Invalidation of FCM registration token successful")
        }.onFailure { error ->
            Timber.e(error, "Invalidation of FCM registration token failed")
        }

        deps.credentialsStore.apply {
            setCredentials(null)
            setPassword(null)
            setGuest(false)
        }

        deps.favouriteProviderRepository.run {
            setFavouriteIds(value = emptySet())
            // Setting synced to false marks the emptied favourites as not synced.
            synced.set(false)
        }

        deps.cardCacheRepository.cardCache.saveProfile(null)

        deps.authMethodStore.clear()
    }
}
