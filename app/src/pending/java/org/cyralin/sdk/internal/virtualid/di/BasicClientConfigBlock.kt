package org.cyralin.sdk.internal.virtualid.di

import Db.h_2
import Jb.K_2
import Lb.j
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicClientConfigBlock(private val method: AuthorizationMethod) : (h_2) -> Unit {
    override fun invoke(client: h_2) {
        // Installs basic auth from method; credentials are read only when the auth lambda runs.
        client.a(io.ktor.client.plugins.auth.h_2.b, BasicAuthInstallBlock(method))
        client.a(K_2.d, BasicClientTimeoutBlock)
        client.a(j.e, BasicClientLoggingBlock)
        client.g = true
    }
}
