/*
 * Declares suspend remote calls that each return Result. An auth code, or a refresh token with
 * client id and secret, yields bearer tokens, and a name plus card number yields a String.
 */
package org.cyralin.sdk.internal.virtualid.data.remote

import org.cyralin.sdk.internal.virtualid.domain.model.IsicBearerTokens

internal interface AuthApi {
    public suspend fun exchangeAuthCode(authCode: String): Result<IsicBearerTokens>
    public suspend fun lookupCard(
        personName: String,
        cardNumber: String
    ): Result<String>

    public suspend fun refreshAccessToken(
        clientId: String,
        clientSecret: String,
        refreshToken: String
    ): Result<IsicBearerTokens>
}
