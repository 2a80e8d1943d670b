/*
 * Describes one benefit offered at a location as Moshi decodes it, nesting Media, OfferValue and
 * Category objects and a list of card-type strings.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

/**
 * Each list defaults to null rather than empty, so callers must handle a null list as well as an
 * empty one.
 */
data class LocationBenefit(
    @Json(name = "benefitId")
    val benefitId: Long? = null,
    @Json(name = "benefitSummary")
    val benefitSummary: String? = null,
    @Json(name = "cardTypes")
    val cardTypes: List<String>? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "limitedOffer")
    val limitedOffer: Boolean? = null,
    @Json(name = "media")
    val media: List<Media>? = null,
    @Json(name = "offerValue")
    val offerValue: OfferValue? = null,
    @Json(name = "primaryCategory")
    val primaryCategory: Category? = null
)
