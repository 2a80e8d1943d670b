package org.cyralin.sdk.internal.virtualid.di

import Jb.H_2

internal object BasicClientTimeoutBlock : (H_2) -> Unit {
    /**
     * Same 10000 ms as the auth and plain clients; keep them aligned.
     */
    override fun invoke(timeout: H_2) {
        val requestTimeoutMs = 10000L
        H_2.a(requestTimeoutMs)
        timeout.a = requestTimeoutMs
    }
}
