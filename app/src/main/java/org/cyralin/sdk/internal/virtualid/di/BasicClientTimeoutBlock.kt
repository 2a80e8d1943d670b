/*
 * Caps each whole request of the basic-auth client at 10000 ms, that is, ten seconds.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.HttpTimeoutConfig

internal object BasicClientTimeoutBlock : (HttpTimeoutConfig) -> Unit {
    override fun invoke(timeout: HttpTimeoutConfig) {
        val requestTimeoutMs = 10000L
        timeout.requestTimeoutMillis = requestTimeoutMs
    }
}
