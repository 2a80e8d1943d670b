/*
 * Carries one non-null externalRedirectUrl string, mapped from JSON by Moshi.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class OnlineIssuingTo(
    @Json(name = "externalRedirectUrl")
    val externalRedirectUrl: String,
)
