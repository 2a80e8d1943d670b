/*
 * Lists redemption kinds for provider analytics, each read and written by Moshi as its @Json
 * string.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

enum class ProviderAnalyticsRedemptionType(val value: String) {
    @Json(name = "ISSUE_VOUCHER")
    ISSUE_VOUCHER("ISSUE_VOUCHER"),

    @Json(name = "REDIRECT")
    REDIRECT("REDIRECT"),

    @Json(name = "SHOW_CARD")
    SHOW_CARD("SHOW_CARD");
}
