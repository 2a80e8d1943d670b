/*
 * Answers an authentication challenge by forcing a token refresh and resending the failed request
 * once with the new bearer token. The resent request is tagged with a retry count, so a second
 * challenge gives up.
 */
package app.auth3

import app.session2.TokenProvider
import timber.log.Timber
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

private const val retryCountKey = "xRetryCount"

class TokenAuthenticator(val tokenProvider: TokenProvider) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // With no header this is the first try, so null becomes 1 and a refresh follows; a resent
        // request carries "1", giving 2, and null is returned.
        val newRetryCount = response.request?.header(retryCountKey)?.toInt()?.inc() ?: 1
        var newRequest: Request?
        synchronized(this) {
            Timber.d("OAuth: Reauthenticate")
            newRequest = if (newRetryCount <= 1) {
                // Blocks the calling OkHttp thread until a refreshed token is available.
                val accessToken = runBlocking {
                    tokenProvider.getAccessToken(true)
                }
                if (accessToken != null && response.request != null) {
                    response.request.newBuilder().run {
                        header("Authorization", "Bearer $accessToken")
                        header(retryCountKey, newRetryCount.toString())
                        build()
                    }
                } else null
            } else null
        }

        return newRequest
    }
}
