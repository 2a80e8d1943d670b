/*
 * Sets the auth client's request timeout to the same value the basic and plain timeout blocks use.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.HttpTimeoutConfig

internal object AuthClientTimeoutBlock : (HttpTimeoutConfig) -> Unit {
    override fun invoke(timeout: HttpTimeoutConfig) {
        val requestTimeoutMs = 10000L
        // 10000 ms is ten seconds.
        timeout.requestTimeoutMillis = requestTimeoutMs
    }
}
