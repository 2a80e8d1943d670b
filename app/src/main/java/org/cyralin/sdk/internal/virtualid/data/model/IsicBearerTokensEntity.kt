/*
 * Serializable bearer token payload in which SerialName maps each property to its snake_case JSON
 * key, such as access_token. None of the four fields has a default, so every key must be present.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IsicBearerTokensEntity(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("expires_in")
    val expiresIn: Long,
) {
    companion object
}
