package org.cyralin.sdk.internal.virtualid.di

import Jb.H_2

internal object AuthClientTimeoutBlock : (H_2) -> Unit {
    override fun invoke(timeout: H_2) {
        val requestTimeoutMs = 10000L
        // 10000 ms is ten seconds; H_2.a receives it before timeout.a is assigned.
        H_2.a(requestTimeoutMs)
        timeout.a = requestTimeoutMs
    }
}
