package app.credentials

import cz.mitalor.core.network.data.entity.AccessToken
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope

/**
 * The stored form of a token: [AccessToken.expiresIn] is the moment it expires, in epoch
 * milliseconds, as the token refresh also stores it.
 */
fun AccessToken.toCredentials(scope: CredentialsScope): Credentials = Credentials(
    access = accessToken.orEmpty(),
    type = tokenType.orEmpty(),
    expiration = expiresIn ?: 0L,
    scope = scope,
)
