package org.cyralin.sdk.internal.virtualid.di

import Db.h_2
import Jb.K_2
import Lb.j
import qf.a_2

internal class AuthClientConfigBlock(private val scope: a_2) : (h_2) -> Unit {
    override fun invoke(client: h_2) {
        // Differs from PlainClientConfigBlock only by this auth install, which needs scope.
        client.a(io.ktor.client.plugins.auth.h_2.b, AuthClientAuthBlock(scope))
        client.a(K_2.d, AuthClientTimeoutBlock)
        client.a(j.e, AuthClientLoggingBlock)
        client.g = true
    }
}
