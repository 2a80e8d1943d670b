/*
 * Immutable bundle of access and refresh tokens with their type and expiresIn.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

internal data class IsicBearerTokens(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Long,
)
