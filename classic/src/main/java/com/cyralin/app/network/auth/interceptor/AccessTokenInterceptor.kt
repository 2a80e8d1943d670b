/*
 * Adds the stored access token as a Cookie header to each outgoing OkHttp request. It loads the
 * token from the repository. When the token is missing or expired, it asks the token handler to
 * get or renew one. If that step reports failure, the request goes out without the cookie.
 */
package com.cyralin.app.network.auth.interceptor

import com.cyralin.app.network.auth.crypto.DecryptException
import com.cyralin.app.network.auth.crypto.EncryptException
import com.cyralin.app.network.auth.handler.TokenHandler
import com.cyralin.app.network.auth.model.TokenType
import com.cyralin.app.network.auth.repository.AuthTokenRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AccessTokenInterceptor(private val tokenRepository: AuthTokenRepository,
                             private val tokenHandler: TokenHandler) : Interceptor {

    private fun addAuthCookie(request: Request): Request {
        return request.newBuilder().apply {
            addHeader("Cookie", tokenRepository.getAccessTokenParam())
        }.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()

            val accessToken = tokenRepository.loadAccessToken()

            // A false result from the handler sends the request without the cookie; an unexpired
            // token never reaches the handler.
            val skipRequestAuth = when {
                accessToken == null -> !tokenHandler.ensureAccessToken(null)
                // User tokens are renewed from their expiry value; other expired tokens pass their
                // old token string, and a null authType counts as non-user.
                accessToken.expired() && accessToken.authType == TokenType.USER_AUTH ->
                    !tokenHandler.ensureTokenValidity(accessToken.expiresIn)
                accessToken.expired() && accessToken.authType != TokenType.USER_AUTH ->
                    !tokenHandler.ensureAccessToken(accessToken.token)
                else -> false
            }

            return if (skipRequestAuth) {
                chain.proceed(request)
            } else {
                chain.proceed(addAuthCookie(request))
            }
        } catch (exception: DecryptException) {
            // Clearing the repository means the next call starts with no token; both crypto errors
            // are still rethrown.
            Timber.w("Unable to decrypt the access token. Removing it from the handler")
            tokenRepository.clear()
            throw exception
        } catch (exception: EncryptException) {
            Timber.w("Unable to encrypt the access token.")
            throw exception
        }
    }

}
