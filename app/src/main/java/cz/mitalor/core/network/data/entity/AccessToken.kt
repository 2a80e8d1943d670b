/*
 * Carries a token response decoded by Moshi, mapping snake_case keys such as access_token to
 * properties; every field is nullable with a null default.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class AccessToken(
    @param:Json(name = "access_token") val accessToken: String? = null,
    @param:Json(name = "expires_in") val expiresIn: Long? = null,
    @param:Json(name = "extraFields") val extraFields: Any? = null,
    @param:Json(name = "token_type") val tokenType: String? = null,
    @param:Json(name = "userId") val userId: Long? = null
)
