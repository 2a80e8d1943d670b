/*
 * Builds an OkHttp client with basic auth from a ClientCredentials method plus the shared timeout
 * and logging; any other method subtype fails only when the credentials lambda runs, not when the
 * client is built.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicClientSingleton(private val method: AuthorizationMethod) : (Scope, ParametersHolder) -> HttpClient {
    /**
     * Scope is unused; the client depends only on the captured method.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): HttpClient =
        HttpClient(OkHttp, 
            BasicClientConfigBlock(method),
        )
}
