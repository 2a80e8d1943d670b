/*
 * Moshi maps the JSON for an offer's value here: an amount, a currency and a type, all of them
 * optional.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class OfferValue(
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "type") val type: Type? = null
) {
    /**
     * Each constant's JSON name matches its value string, so value holds the same text that Moshi
     * reads and writes.
     */
    enum class Type(val value: String) {
        @Json(name = "FREE") FREE("FREE"),
        @Json(name = "PERCENTAGE") PERCENTAGE("PERCENTAGE"),
        @Json(name = "PERCENTAGE_UP_TO") PERCENTAGE_UP_TO("PERCENTAGE_UP_TO"),
        @Json(name = "CURRENCY") CURRENCY("CURRENCY"),
        @Json(name = "CURRENCY_UP_TO") CURRENCY_UP_TO("CURRENCY_UP_TO"),
        @Json(name = "SPECIAL_OFFER") SPECIAL_OFFER("SPECIAL_OFFER")
    }
}
