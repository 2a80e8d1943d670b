package cz.mitalor.feature.discounts.data.entity

import r7.o_2
import java.util.Calendar

/**
 * Only status and type have no default and are non-null, so both must always be supplied; every
 * other field may be left out and then stays null.
 */
public data class Benefit(
    @o_2(name = "availableOnline")
    public val availableOnline: Boolean? = null,
    @o_2(name = "benefitId")
    public val benefitId: Long? = null,
    @o_2(name = "benefitL10ns")
    public val benefitL10ns: List<BenefitL10n>? = null,
    @o_2(name = "benefitSummary")
    public val benefitSummary: String? = null,
    @o_2(name = "cardTypes")
    public val cardTypes: List<String>? = null,
    @o_2(name = "description")
    public val description: String? = null,
    @o_2(name = "imageUrl")
    public val imageUrl: String? = null,
    @o_2(name = "limitedOffer")
    public val limitedOffer: Boolean? = null,
    @o_2(name = "media")
    public val media: List<Media>? = null,
    @o_2(name = "offerValue")
    public val offerValue: OfferValue? = null,
    @o_2(name = "pick")
    public val pick: Long? = null,
    @o_2(name = "primaryCategory")
    public val primaryCategory: Category? = null,
    @o_2(name = "provider")
    public val provider: Provider? = null,
    @o_2(name = "secondaryCategories")
    public val secondaryCategories: List<Category>? = null,
    @o_2(name = "status")
    public val status: BenefitStatus,
    @o_2(name = "tags")
    public val tags: List<Tag>? = null,
    @o_2(name = "type")
    public val type: Type,
    @o_2(name = "validSince")
    public val validSince: Calendar? = null,
    @o_2(name = "validUntil")
    public val validUntil: Calendar? = null,
    @o_2(name = "verificationRequired")
    public val verificationRequired: Boolean? = null,
    @o_2(name = "voucherRequired")
    public val voucherRequired: Boolean? = null,
    @o_2(name = "webUrl")
    public val webUrl: String? = null,
) {
    // Each constant's value repeats its own name, so value and name give the same string.
    public enum class BenefitStatus(public val `value`: String) {
        @o_2(name = "DRAFT")
        DRAFT("DRAFT"),
        @o_2(name = "ACTIVE")
        ACTIVE("ACTIVE"),
        @o_2(name = "INACTIVE")
        INACTIVE("INACTIVE"),
        @o_2(name = "EXPIRED")
        EXPIRED("EXPIRED"),
    }

    // Type is required, so every Benefit has exactly one of these two kinds.
    public enum class Type(public val `value`: String) {
        @o_2(name = "LOCAL")
        LOCAL("LOCAL"),
        @o_2(name = "ONLINE")
        ONLINE("ONLINE"),
    }
}
