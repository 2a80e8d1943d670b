/*
 * Describes one card record decoded from JSON by Moshi, with each key named explicitly through
 * @Json. The nested enum limits the card status to a fixed set of wire strings.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json
import java.util.Calendar

/**
 * Every property is nullable and defaults to null, so a response that leaves out any key can still
 * decode. The list elements of cardPreview may also be null.
 */
data class IsicCardTo(
    @Json(name = "cardDesignId")
    val cardDesignId: Int? = null,
    @Json(name = "cardPreview")
    val cardPreview: List<String?>? = null,
    @Json(name = "cardStatus")
    val cardStatus: CardStatus? = null,
    @Json(name = "cardType")
    val cardType: String? = null,
    @Json(name = "countryGeoId")
    val countryGeoId: Long? = null,
    @Json(name = "createdDate")
    val createdDate: String? = null,
    @Json(name = "externalId")
    val externalId: Long? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "isExpired")
    val isExpired: Boolean? = null,
    @Json(name = "isicNumber")
    val isicNumber: String? = null,
    @Json(name = "organizationId")
    val organizationId: Long? = null,
    @Json(name = "readOnly")
    val readOnly: Boolean? = null,
    @Json(name = "remainingDays")
    val remainingDays: Long? = null,
    @Json(name = "state")
    val state: Long? = null,
    @Json(name = "updatedDate")
    val updatedDate: String? = null,
    @Json(name = "validFrom")
    val validFrom: Calendar? = null,
    @Json(name = "validUntil")
    val validUntil: Calendar? = null,
    @Json(name = "verificationId")
    val verificationId: Long? = null
) {
    enum class CardStatus(val value: String) {
        @Json(name = "VALID")
        VALID("VALID"),

        @Json(name = "EXPIRING")
        EXPIRING("EXPIRING"),

        @Json(name = "EXPIRED")
        EXPIRED("EXPIRED"),

        @Json(name = "VOIDED")
        VOIDED("VOIDED");
    }
}
