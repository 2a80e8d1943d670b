/*
 * Adds an AccessTokenAuthProvider, wrapping the given AccessTokenProvider, to the Ktor Auth
 * plugin's providers.
 */
package org.cyralin.sdk.internal.virtualid.data.auth

import io.ktor.client.plugins.auth.AuthConfig
import org.cyralin.sdk.virtualid.auth.AccessTokenProvider

internal fun AuthConfig.installAccessTokenAuth(
    accessTokenProvider: AccessTokenProvider,
) {
    providers.add(AccessTokenAuthProvider(accessTokenProvider))
}
