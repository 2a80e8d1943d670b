/*
 * Supplies basic-auth credentials built from the client ID and secret of a client-credentials
 * authorization method.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.auth.providers.BasicAuthConfig
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import org.cyralin.sdk.virtualid.model.AuthorizationMethod

internal class BasicAuthConfigBlock(private val method: AuthorizationMethod) : (BasicAuthConfig) -> Unit {
    override fun invoke(basic: BasicAuthConfig) {
        basic.credentials {
            // Precondition: method must be ClientCredentials; for any other kind, this cast throws
            // ClassCastException when the credentials are loaded.
            val credentials = method as AuthorizationMethod.ClientCredentials
            BasicAuthCredentials(credentials.clientId, credentials.clientSecret)
        }
    }
}
