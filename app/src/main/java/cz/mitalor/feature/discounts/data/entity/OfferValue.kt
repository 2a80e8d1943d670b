package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Every field defaults to null, so OfferValue() is valid and callers must handle each value being
 * missing.
 */
data class OfferValue(
    @o_2(name = "amount") val amount: Double? = null,
    @o_2(name = "currency") val currency: String? = null,
    @o_2(name = "type") val type: Type? = null
) {
    /**
     * Each constant's value string equals its own name.
     */
    enum class Type(val value: String) {
        @o_2(name = "FREE") FREE("FREE"),
        @o_2(name = "PERCENTAGE") PERCENTAGE("PERCENTAGE"),
        @o_2(name = "PERCENTAGE_UP_TO") PERCENTAGE_UP_TO("PERCENTAGE_UP_TO"),
        @o_2(name = "CURRENCY") CURRENCY("CURRENCY"),
        @o_2(name = "CURRENCY_UP_TO") CURRENCY_UP_TO("CURRENCY_UP_TO"),
        @o_2(name = "SPECIAL_OFFER") SPECIAL_OFFER("SPECIAL_OFFER")
    }
}
