package com.cyralin.app.network.auth.repository

import com.cyralin.app.network.auth.model.AccessToken
import com.cyralin.app.network.auth.model.ExtendTokenResponse
import io.reactivex.Single

/**
 * Contract for getting, saving and reading the access token used on API requests.
 * extendCurrentAccessToken and getAccessTokenParam both need a token that was saved earlier, so
 * callers obtain one first, for example through requestAnonymousToken.
 */
interface AuthTokenRepository {
    /**
     * Extends the currently valid access token.
     * @return a single holding the server response for the extend token request.
     * Note: if no access token is currently stored, or the stored token is not a user token,
     * an IllegalArgumentException is thrown.
     */
    fun extendCurrentAccessToken(): Single<ExtendTokenResponse>

    /**
     * Requests an access token without authentication
     * @return a single holding the new access token.
     */
    fun requestAnonymousToken(): Single<AccessToken>

    /**
     * Saves the specified AccessToken using any persistence mechanism.
     * @param token The AccessToken to be saved.
     */
    fun saveAccessToken(token: AccessToken)

    /**
     * Removes the currently stored access token.
     */
    fun clear()

    /**
     * Gets a parameter specifying the access token that can be used for API requests.
     * @return The access_token parameter for API requests.
     * Note: if no valid access token is currently stored, an error is thrown.
     */
    fun getAccessTokenParam(): String

    /**
     * Loads the currently stored AccessToken.
     * @return The currently stored AccessToken, or null when no
     * valid AccessToken is currently stored.
     */
    fun loadAccessToken(): AccessToken?
}
