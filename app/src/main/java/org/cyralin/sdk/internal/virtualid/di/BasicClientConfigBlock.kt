/*
 * Setup for the basic-auth client: installs basic authentication from the given method, a request
 * timeout and header logging.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.Logging
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicClientConfigBlock(private val method: AuthorizationMethod) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(client: HttpClientConfig<*>) {
        client.install(Auth, BasicAuthInstallBlock(method))
        client.install(HttpTimeout, BasicClientTimeoutBlock)
        client.install(Logging, BasicClientLoggingBlock)
        // Makes responses with status 300 or above throw ResponseException, so callers see failed
        // calls as exceptions instead of plain responses.
        client.expectSuccess = true
    }
}
