/*
 * Obtains app-level credentials through a client_credentials token request, passing null for both
 * user fields, and marks them with the PUBLIC scope.
 */
package app.session2

import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import app.credentials.toCredentials

internal class ClientCredentialsCoroutine(
    private val tokenProvider: OAuthTokenProvider,
) {
    suspend operator fun invoke(): Credentials =
        tokenProvider.secureStorage.requestToken("client_credentials", null, null)
            .toCredentials(CredentialsScope.PUBLIC)
}
