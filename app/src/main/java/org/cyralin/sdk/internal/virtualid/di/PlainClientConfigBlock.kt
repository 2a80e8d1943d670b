/*
 * Setup for the unauthenticated client: the same timeout and logging as the basic-auth client, but
 * with no Auth plugin installed.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.Logging

internal object PlainClientConfigBlock : (HttpClientConfig<*>) -> Unit {
    override fun invoke(client: HttpClientConfig<*>) {
        client.install(HttpTimeout, PlainClientTimeoutBlock)
        client.install(Logging, PlainClientLoggingBlock)
        // Statuses of 300 or above throw ResponseException here too.
        client.expectSuccess = true
    }
}
