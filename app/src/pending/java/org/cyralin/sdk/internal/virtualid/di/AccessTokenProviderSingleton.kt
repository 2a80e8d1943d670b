package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.auth.ClientCredentialsAccessTokenProvider
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import qf.a_2

/**
 * ClientCredentials gets a new provider built from scope dependencies and the method's fields;
 * OAuth returns the caller's provider instance as is.
 */
internal class AccessTokenProviderSingleton(private val method: AuthorizationMethod) :
    (a_2, nf.a_2) -> AccessTokenProvider {
    /**
     * The when has no else branch, so a new AuthorizationMethod subtype fails to compile until
     * handled.
     */
    override fun invoke(scope: a_2, it: nf.a_2): AccessTokenProvider = when (method) {
        is AuthorizationMethod.ClientCredentials ->
            ClientCredentialsAccessTokenProvider(
                authApi = scope.a(null, AuthApi::class, null) as AuthApi,
                credentialsRepository = scope.a(null, CredentialsRepository::class, null) as CredentialsRepository,
                cardInfo = method.cardInfo,
                clientId = method.clientId,
                clientSecret = method.clientSecret,
            )

        is AuthorizationMethod.OAuth -> method.tokenProvider
    }
}
