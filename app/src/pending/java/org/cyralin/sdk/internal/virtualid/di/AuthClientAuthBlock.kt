package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.auth.h_2
import org.cyralin.sdk.internal.virtualid.data.auth.installAccessTokenAuth
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider
import qf.a_2

internal class AuthClientAuthBlock(private val scope: a_2) : (h_2) -> Unit {
    override fun invoke(auth: h_2) {
        // The provider is looked up in scope at each invoke; the cast throws if another type is
        // bound.
        auth.installAccessTokenAuth(scope.a(null, AccessTokenProvider::class, null) as AccessTokenProvider)
    }
}
