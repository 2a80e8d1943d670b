/*
 * Supplies OAuth access tokens synchronously from the credentials store and renews them when they
 * have expired or a refresh is forced. getAccessToken returns a still-valid stored token at once;
 * otherwise it locks on this provider, reads the store again, and refreshes only if no other
 * thread has changed the stored expiration meanwhile. refreshCredentials fetches new client
 * credentials when none exist; otherwise it fetches only a new expiration and applies it to a copy
 * of the old credentials.
 */
package app.session2

import api.safeApiCall
import auth.AuthApi
import timber.log.Timber
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.Result
import app.card.CredentialsStore
import kotlinx.coroutines.runBlocking
import storage.AppPreferences
import storage.SecureStorage
import java.util.concurrent.CancellationException

class OAuthTokenProvider(
    val credentialsStore: CredentialsStore,
    val remoteAuth: AuthApi,
    val preferences: AppPreferences,
    val secureStorage: SecureStorage,
) : TokenProvider {

    suspend fun refreshCredentials(oldCredentials: Credentials?): Result<Credentials> {
        return try {
            if (oldCredentials == null) {
                safeApiCall {
                    ClientCredentialsCoroutine(this)()
                }
            } else {
                val result = safeApiCall {
                    ExpiresInCoroutine(this)()
                }
                // On success only the expiration changes, and every other field comes from
                // oldCredentials; a failure result is passed on with its error unchanged.
                when (result) {
                    is Result.Success -> Result.Success(
                        oldCredentials.copy(
                            expiration = result.data
                        )
                    )
                    else -> result as Result<Credentials>
                }
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of becoming an error
            // result.
            if (e is CancellationException) throw e
            Result.OtherError(e)
        }
    }

    override fun getAccessToken(forceRefresh: Boolean): String {
        val credentials = credentialsStore.getCredentials()
        // forceRefresh makes even an unexpired token invalid; expiration is compared with epoch
        // milliseconds, so expiration 1000 at time 999 is valid, and at 1000 it is not.
        val isValid =
            credentials != null && credentials.expiration > System.currentTimeMillis() && !forceRefresh

        return if (isValid) {
            Timber.d("OAuth: Get token -> VALID TOKEN provided")
            credentials!!.access
        } else {
            Timber.d("OAuth: Get token -> ${if (forceRefresh) "FORCED REFRESH" else "EXPIRED or NO TOKEN"}")
            // Expiration seen before taking the lock, used inside it to detect a refresh that
            // another thread made while this one waited.
            val invalidCredentials = credentialsStore.getCredentials()?.expiration
            synchronized(this) {
                Timber.d("OAuth: Get token -> Synchroized IN")
                val nowCredentials = credentialsStore.getCredentials()
                // A changed expiration, or credentials appearing where there were none, means
                // another thread already refreshed, so its token is reused; a forced refresh with
                // unchanged credentials still falls through to a new refresh.
                if (nowCredentials != null && (invalidCredentials == null || nowCredentials.expiration != invalidCredentials)) {
                    Timber.d("OAuth: Get token -> Credentials renewed in another thread meanwhile, using them")
                    nowCredentials.access
                } else {
                    Timber.d("OAuth: Get token -> Getting new credentials")
                    // Blocks the calling thread while still holding the lock, so concurrent
                    // callers wait for this refresh; a null result becomes an empty token string.
                    runBlocking {
                        CredentialsRefreshCoroutine(this@OAuthTokenProvider, nowCredentials)() ?: ""
                    }
                }
            }
        }
    }
}
