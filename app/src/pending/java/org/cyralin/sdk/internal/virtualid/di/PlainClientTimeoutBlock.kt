package org.cyralin.sdk.internal.virtualid.di

import Jb.H_2

internal object PlainClientTimeoutBlock : (H_2) -> Unit {
    override fun invoke(timeout: H_2) {
        // Same 10000 ms as the auth and basic clients; keep them aligned.
        val requestTimeoutMs = 10000L
        H_2.a(requestTimeoutMs)
        timeout.a = requestTimeoutMs
    }
}
