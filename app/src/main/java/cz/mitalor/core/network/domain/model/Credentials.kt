/*
 * Holds credentials read from JSON; all four fields are non-null, so the adapter rejects missing
 * or null values.
 */
package cz.mitalor.core.network.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credentials(
    @Json(name = "access") val access: String,
    @Json(name = "type") val type: String,
    @Json(name = "expiration") val expiration: Long,
    @Json(name = "scope") val scope: CredentialsScope
)
