/*
 * Supplies access tokens in one of two ways: it reuses saved tokens, or it gets new ones by
 * looking up a card and then exchanging the returned auth code. It can also refresh tokens on
 * demand. Every path that gets new tokens stores them in the credentials repository, which is the
 * state shared between calls. Refresh runs under a mutex. Tokens read before locking are compared
 * with tokens read inside the lock, so callers waiting at the same time reuse a single refresh
 * instead of each calling the API.
 */
package org.cyralin.sdk.internal.virtualid.data.auth

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.ktor.client.plugins.ResponseException
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.CardInfo
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal class ClientCredentialsAccessTokenProvider(
    private val publicIsicApi: AuthApi,
    private val credentialsRepository: CredentialsRepository,
    private val cardInfo: CardInfo?,
    private val clientId: String,
    private val clientSecret: String,
) : AccessTokenProvider {
    private val mutex = Mutex()

    /**
     * Two steps: the card lookup yields an auth code, which is then exchanged for tokens. The
     * first failure is returned unchanged, and nothing is saved.
     */
    private suspend fun getAccessTokenForCard(cardInfo: CardInfo): Result<String> {
        val authCode = publicIsicApi.lookupCard(
            cardInfo.cardholderName,
            cardInfo.cardNumber,
        ).getOrElse { return Result.failure(it) }

        val tokens = publicIsicApi.exchangeAuthCode(authCode).getOrElse { return Result.failure(it) }

        credentialsRepository.saveTokens(tokens)

        return Result.success(tokens.accessToken)
    }

    private suspend fun refreshAccessToken(refreshToken: String): Result<String> {
        val tokens = publicIsicApi.refreshAccessToken(
            clientId = clientId,
            clientSecret = clientSecret,
            refreshToken = refreshToken,
        ).getOrElse { return Result.failure(it) }

        credentialsRepository.saveTokens(tokens)

        return Result.success(tokens.accessToken)
    }

    /**
     * A saved access token is used first. Otherwise card info is taken from the repository, then
     * from the constructor value. If neither exists, or the lookup fails, this throws instead of
     * returning null.
     */
    override suspend fun getAccessToken(): String =
        credentialsRepository.loadTokens()?.accessToken
            ?: (
                credentialsRepository.loadCardInfo() ?: cardInfo
                    ?: throw IsicSdkException.NoCardInfoProvidedException()
                )
                .let { cardInfo ->
                    getAccessTokenForCard(cardInfo).getOrThrow()
                }

    override suspend fun getRefreshedAccessToken(): String? {
        // This is read before locking. If the tokens differ once the mutex is held, another caller
        // has already refreshed them.
        val oldTokens = credentialsRepository.loadTokens()

        return mutex.withLock {
            val savedTokens = credentialsRepository.loadTokens()

            when {
                // Tokens were refreshed while we waited for the Mutex, return the accessToken
                savedTokens != oldTokens -> {
                    savedTokens?.accessToken
                }

                // No tokens were ever saved, so we can't refresh them anyway
                oldTokens == null -> null

                // Tokens were saved, so we try to refresh them
                else -> {
                    // On success the new access token is returned. The fallback uses only card
                    // info stored in the repository, never the constructor cardInfo, so with none
                    // stored the result is null.
                    refreshAccessToken(oldTokens.refreshToken).fold(
                        onSuccess = { it },
                        onFailure = { throwable ->
                            when (throwable) {
                                // Refresh failed with an HTTP error, try to get new tokens with the saved card info
                                is ResponseException ->
                                    credentialsRepository.loadCardInfo()
                                        ?.let { cardInfo ->
                                            getAccessTokenForCard(cardInfo).getOrNull() // If this is null, there's nothing we can do anyway
                                        }
                                else -> null // Any other failure is not recovered from
                            }
                        },
                    )
                }
            }
        }
    }
}
