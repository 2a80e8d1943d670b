package app.credentials

import cz.mitalor.core.network.data.entity.AccessToken
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.CredentialsScope

/**
 * The stored form of a token: it expires [AccessToken.expiresIn] seconds from now.
 */
fun AccessToken.toCredentials(scope: CredentialsScope): Credentials = Credentials(
    access = accessToken.orEmpty(),
    type = tokenType.orEmpty(),
    expiration = System.currentTimeMillis() + (expiresIn ?: 0L) * 1000,
    scope = scope,
)
