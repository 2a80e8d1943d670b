/*
 * Copies the four fields of the deserialized token entity, by name and unchanged, into the domain
 * IsicBearerTokens model.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import org.cyralin.sdk.internal.virtualid.domain.model.IsicBearerTokens

internal fun IsicBearerTokensEntity.toIsicBearerTokens(): IsicBearerTokens =
    IsicBearerTokens(
        accessToken = accessToken,
        refreshToken = refreshToken,
        tokenType = tokenType,
        expiresIn = expiresIn
    )
