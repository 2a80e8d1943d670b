/*
 * Refreshes credentials through the token provider and returns the new access token, or null when
 * no usable credentials come back.
 */
package app.session2

import timber.log.Timber
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.Result

internal class CredentialsRefreshCoroutine(
    private val tokenProvider: OAuthTokenProvider,
    private val credentials: Credentials?,
) {
    suspend operator fun invoke(): String? {
        val result = tokenProvider.refreshCredentials(credentials)
        // Only a Success with non-null data is stored, and it is saved before its access value is
        // returned.
        if (result is Result.Success) {
            val newCredentials = result.data
            if (newCredentials != null) {
                Timber.d("OAuth: Get token -> Getting new credentials SUCCEEDED -> Storing")
                tokenProvider.credentialsStore.setCredentials(newCredentials)
                return newCredentials.access
            }
        }
        if (result is Result.HttpError) {
            // Any status from 400 to 499, such as 401, logs the user out; other HTTP codes and
            // other failures reach the failure log below.
            if (result.code in 400..499) {
                Timber.w("OAuth: Get token -> 4xx error -> Logging out ...")
                tokenProvider.remoteAuth.logOut(true)
                return null
            }
        }
        Timber.d("OAuth: Get token -> Getting new credentials FAILED")
        return null
    }
}
