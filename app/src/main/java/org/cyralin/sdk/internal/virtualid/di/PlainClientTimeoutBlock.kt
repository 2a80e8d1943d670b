/*
 * Limits each full request of the plain client to 10000 ms, ten seconds, the same as the
 * basic-auth client.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.HttpTimeoutConfig

internal object PlainClientTimeoutBlock : (HttpTimeoutConfig) -> Unit {
    override fun invoke(timeout: HttpTimeoutConfig) {
        val requestTimeoutMs = 10000L
        timeout.requestTimeoutMillis = requestTimeoutMs
    }
}
