package app.session2

import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope
import mapping.RangeUtils

private class ClientCredentialsCoroutine(
    private val tokenProvider: OAuthTokenProvider,
) {
    /**
     * No user name or password is sent, and the token is mapped with PUBLIC scope, unlike login's
     * PRIVATE.
     */
    suspend operator fun invoke(): Credentials =
        RangeUtils.toCredentials(
            tokenProvider.secureStorage.requestToken("client_credentials", null, null),
            CredentialsScope.PUBLIC
        )
}
