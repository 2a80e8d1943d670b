/*
 * Koin factory that picks the AccessTokenProvider for the configured AuthorizationMethod. Client
 * credentials get a new ClientCredentialsAccessTokenProvider built from scope dependencies and the
 * method's card info, ID and secret. OAuth hands back the provider the caller supplied.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.auth.ClientCredentialsAccessTokenProvider
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class AccessTokenProviderSingleton(private val method: AuthorizationMethod) :
    (Scope, ParametersHolder) -> AccessTokenProvider {
    /**
     * scope.get resolves AuthApi and CredentialsRepository when this runs, so both must already be
     * registered in Koin, or resolution fails.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AccessTokenProvider = when (method) {
        is AuthorizationMethod.ClientCredentials ->
            ClientCredentialsAccessTokenProvider(
                publicIsicApi = scope.get(AuthApi::class) as AuthApi,
                credentialsRepository = scope.get(CredentialsRepository::class) as CredentialsRepository,
                cardInfo = method.cardInfo,
                clientId = method.clientId,
                clientSecret = method.clientSecret,
            )

        is AuthorizationMethod.OAuth -> method.tokenProvider
    }
}
