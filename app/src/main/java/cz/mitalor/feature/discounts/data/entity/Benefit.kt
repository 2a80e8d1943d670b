/*
 * Describes one benefit as read from JSON with Moshi, with each property bound to its JSON key
 * through @Json. Every field except status and type is nullable and defaults to null. Status and
 * type have no default, so a Benefit can be built with only those two. Nested types such as
 * Category, Provider, OfferValue and BenefitL10n hold sub-objects, and the two nested enums map
 * the wire strings for status and type.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json
import java.util.Calendar

public data class Benefit(
    @Json(name = "availableOnline")
    public val availableOnline: Boolean? = null,
    @Json(name = "benefitId")
    public val benefitId: Long? = null,
    @Json(name = "benefitL10ns")
    public val benefitL10ns: List<BenefitL10n>? = null,
    @Json(name = "benefitSummary")
    public val benefitSummary: String? = null,
    @Json(name = "cardTypes")
    public val cardTypes: List<String>? = null,
    @Json(name = "description")
    public val description: String? = null,
    @Json(name = "imageUrl")
    public val imageUrl: String? = null,
    @Json(name = "limitedOffer")
    public val limitedOffer: Boolean? = null,
    @Json(name = "media")
    public val media: List<Media>? = null,
    @Json(name = "offerValue")
    public val offerValue: OfferValue? = null,
    @Json(name = "pick")
    public val pick: Long? = null,
    @Json(name = "primaryCategory")
    public val primaryCategory: Category? = null,
    @Json(name = "provider")
    public val provider: Provider? = null,
    @Json(name = "secondaryCategories")
    public val secondaryCategories: List<Category>? = null,
    @Json(name = "status")
    public val status: BenefitStatus,
    @Json(name = "tags")
    public val tags: List<Tag>? = null,
    @Json(name = "type")
    public val type: Type,
    @Json(name = "validSince")
    public val validSince: Calendar? = null,
    @Json(name = "validUntil")
    public val validUntil: Calendar? = null,
    @Json(name = "verificationRequired")
    public val verificationRequired: Boolean? = null,
    @Json(name = "voucherRequired")
    public val voucherRequired: Boolean? = null,
    @Json(name = "webUrl")
    public val webUrl: String? = null,
) {
    // Each constant's @Json name and value hold the same string. Renaming a constant keeps its
    // JSON mapping only through the annotation.
    public enum class BenefitStatus(public val `value`: String) {
        @Json(name = "DRAFT")
        DRAFT("DRAFT"),
        @Json(name = "ACTIVE")
        ACTIVE("ACTIVE"),
        @Json(name = "INACTIVE")
        INACTIVE("INACTIVE"),
        @Json(name = "EXPIRED")
        EXPIRED("EXPIRED"),
    }

    // Separates LOCAL from ONLINE benefits. As with status, Moshi matches the JSON string against
    // the @Json name, not the constant name.
    public enum class Type(public val `value`: String) {
        @Json(name = "LOCAL")
        LOCAL("LOCAL"),
        @Json(name = "ONLINE")
        ONLINE("ONLINE"),
    }
}
