/*
 * Returns the stored token's expiresIn value, throwing when it is null.
 */
package app.session2

internal class ExpiresInCoroutine(
    private val tokenProvider: OAuthTokenProvider
) {
    suspend operator fun invoke(): Long = tokenProvider.preferences.fetchToken().expiresIn!!
}
