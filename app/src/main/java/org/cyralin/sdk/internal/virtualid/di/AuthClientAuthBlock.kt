/*
 * Auth plugin setup for the authenticated client: it looks up the AccessTokenProvider in Koin and
 * installs token-based auth with it.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import io.ktor.client.plugins.auth.AuthConfig
import org.cyralin.sdk.internal.virtualid.data.auth.installAccessTokenAuth
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider

internal class AuthClientAuthBlock(private val scope: Scope) : (AuthConfig) -> Unit {
    override fun invoke(auth: AuthConfig) {
        auth.installAccessTokenAuth(scope.get(AccessTokenProvider::class) as AccessTokenProvider)
    }
}
