/*
 * Configures each client AuthClientSingleton builds: auth from the scope's AccessTokenProvider,
 * the shared request timeout and header logging.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.Logging

internal class AuthClientConfigBlock(private val scope: Scope) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(client: HttpClientConfig<*>) {
        // Differs from PlainClientConfigBlock only by this auth install, which needs scope.
        client.install(Auth, AuthClientAuthBlock(scope))
        client.install(HttpTimeout, AuthClientTimeoutBlock)
        client.install(Logging, AuthClientLoggingBlock)
        // With expectSuccess on, Ktor throws a ResponseException for any non-2xx status instead of
        // returning the response.
        client.expectSuccess = true
    }
}
