package org.cyralin.sdk.internal.virtualid.data.remote

public interface AuthApi {
    public suspend fun exchangeAuthCode(authCode: String): Result<Unit>
    public suspend fun lookupCard(
        personName: String,
        cardNumber: String
    ): Result<Unit>

    /**
     * Returns Result<Unit>, so no refreshed token is handed back through this signature.
     */
    public suspend fun refreshAccessToken(
        clientId: String,
        clientSecret: String,
        refreshToken: String
    ): Result<Unit>
}
