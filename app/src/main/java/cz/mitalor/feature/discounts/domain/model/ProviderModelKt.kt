package cz.mitalor.feature.discounts.domain.model

fun ProviderModel.images(): List<MediaType.Image> = media.flatMap { it.media }.filterIsInstance<MediaType.Image>()

/**
 * Benefit summaries joined with " | ", e.g. "A | B". No benefits gives an empty string.
 */
val ProviderModel.benefitsNames: String get() = benefits.joinToString(separator = " | ") { it.summary }

/**
 * A null limitedOffer counts as not limited.
 */
fun ProviderModel.hasLimitedOffers(): Boolean = benefits.any { it.limitedOffer == true }

// First image of the provider's media, or the category cover when there is none
fun ProviderModel.backgroundImageUrl(): String? =
    media.flatMap { it.media }.filterIsInstance<MediaType.Image>().firstOrNull()?.url ?: category.coverImageUrl
