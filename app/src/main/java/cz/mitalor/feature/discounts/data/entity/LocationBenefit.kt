package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * All fields default to null, so cardTypes or media can be null rather than empty. Callers must
 * handle both cases.
 */
data class LocationBenefit(
    @o_2(name = "benefitId")
    val benefitId: Long? = null,
    @o_2(name = "benefitSummary")
    val benefitSummary: String? = null,
    @o_2(name = "cardTypes")
    val cardTypes: List<String>? = null,
    @o_2(name = "description")
    val description: String? = null,
    @o_2(name = "limitedOffer")
    val limitedOffer: Boolean? = null,
    @o_2(name = "media")
    val media: List<Media>? = null,
    @o_2(name = "offerValue")
    val offerValue: OfferValue? = null,
    @o_2(name = "primaryCategory")
    val primaryCategory: Category? = null
)
