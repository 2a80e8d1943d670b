/*
 * Brings the token held in AuthTokenRepository up to date, either by extending the current token
 * or by fetching an anonymous one. Each public method holds the instance lock, reloads the stored
 * token and calls the network only when the stored value still equals the one the caller passed.
 * Callers that queue behind a successful update therefore skip the network call. Network calls
 * block the calling thread and are tried up to three times, stopping early on a 4xx response, and
 * any failure is logged with Timber and reported as false.
 */
package com.cyralin.app.network.auth.handler

import com.cyralin.app.network.auth.repository.AuthTokenRepository
import retrofit2.HttpException
import timber.log.Timber

class TokenHandlerImpl(private val tokenRepository: AuthTokenRepository) : TokenHandler {

    override fun ensureTokenValidity(requestTimestamp: Long): Boolean {
        // Both public methods lock on this, so only one extend or anonymous fetch runs at a time
        // per instance.
        synchronized(this) {
            return try {
                extendTokenValidity(requestTimestamp)
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    private fun extendTokenValidity(requestTimestamp: Long) {
        val token = tokenRepository.loadAccessToken()

        // validate timestamp of extended token - if it wasn't changed, call the refresh endpoint
        val shouldExtendToken = token?.expiresIn?.let { it == requestTimestamp } ?: true
        if (shouldExtendToken) {
            extendTokenWithRetry(attempt = 0)
        }
    }

    override fun ensureAccessToken(requestToken: String?): Boolean {
        synchronized(this) {
            return try {
                validateAccessToken(requestToken)
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    private fun validateAccessToken(requestToken: String?) {
        val token = tokenRepository.loadAccessToken()

        // validate requested token with current token - if it wasn't changed, fetch anonymous token
        val shouldFetchAnonymousToken = token?.token?.let { it == requestToken } ?: true
        if (shouldFetchAnonymousToken) {
            fetchAnonymousTokenWithRetry(attempt = 0)
        }
    }

    private fun extendTokenWithRetry(attempt: Int) {
        // attempt starts at 0, so at most three requests are made (attempts 0, 1 and 2), and the
        // fourth entry throws.
        if (attempt >= 3) {
            throw ExtendTokenValidityException(message = "Could not extend token validity, giving up.")
        }
        try {
            // blockingGet waits on the calling thread and rethrows the Single's error here,
            // possibly wrapped in a RuntimeException.
            tokenRepository.extendCurrentAccessToken().blockingGet().expiresIn
        } catch (e: Exception) {
            // The cause is checked too, to catch a wrapped HTTP error. A 4xx ends retries at once,
            // while other errors, including 5xx and I/O failures, recurse with the next attempt
            // number.
            if (isClientError(e) || isClientError(e.cause)) {
                throw ExtendTokenValidityException(message = "Extend token request received 4xx HTTP response.")
            }
            extendTokenWithRetry(attempt + 1)
        }
    }

    private fun fetchAnonymousTokenWithRetry(attempt: Int) {
        if (attempt >= 3) {
            throw RequestAnonymousTokenException(message = "Could not fetch anonymous token, giving up.")
        }
        try {
            // This uses the same retry scheme as extendTokenWithRetry, but calls the anonymous
            // token request.
            tokenRepository.requestAnonymousToken().blockingGet().token
        } catch (e: Exception) {
            if (isClientError(e) || isClientError(e.cause)) {
                throw RequestAnonymousTokenException(message = "Fetch anonymous token request received 4xx HTTP response.")
            }
            fetchAnonymousTokenWithRetry(attempt + 1)
        }
    }

    private fun isClientError(throwable: Throwable?): Boolean {
        // Both Retrofit's HttpException and the RxJava2 call adapter's HttpException are
        // recognised, and a null or any other throwable counts as not a client error.
        val isClientError = when (throwable) {
            is HttpException -> throwable.code() in 400..499
            is com.jakewharton.retrofit2.adapter.rxjava2.HttpException -> throwable.code() in 400..499
            else -> false
        }
        return isClientError
    }

    /**
     * These exceptions only carry a message for logging, and they never leave the public methods
     * because those catch every Exception.
     */
    private class RequestAnonymousTokenException(message: String) : Exception(message)

    private class ExtendTokenValidityException(message: String) : Exception(message)

}
