/*
 * Carries one optional redirect URL from JSON, which is null when the key is absent.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class RevalidationUrl(
    @Json(name = "externalRedirectUrl") val externalRedirectUrl: String? = null
)
