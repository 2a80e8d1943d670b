/*
 * Models the two ways to authorize: client credentials with optional card details, or an
 * access-token provider.
 */
package org.cyralin.sdk.virtualid.model

import org.cyralin.sdk.internal.virtualid.domain.usecase.SanitizeCardNumberUseCase
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider

public sealed class AuthorizationMethod {
    public data class ClientCredentials(
        val clientId: String,
        val clientSecret: String,
        val redirectUri: String,
        val cardInfo: CardInfo? = null,
    ) : AuthorizationMethod()

    public class OAuth(
        val tokenProvider: AccessTokenProvider,
    ) : AuthorizationMethod()
}

/**
 * Returns a copy with the card number passed through the sanitizer. A null cardInfo stays null,
 * and OAuth returns the same instance unchanged, since it carries no card number.
 */
internal fun AuthorizationMethod.sanitized(): AuthorizationMethod = when (this) {
    is AuthorizationMethod.ClientCredentials ->
        copy(cardInfo = cardInfo?.run {
            copy(cardNumber = SanitizeCardNumberUseCase.sanitize(cardNumber))
        })

    is AuthorizationMethod.OAuth -> this
}
