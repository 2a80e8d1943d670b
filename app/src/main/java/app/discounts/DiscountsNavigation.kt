package app.discounts

/**
 * What the discounts tab is asked to open when another tab or a deeplink switches to it.
 */
sealed class DiscountsNavigation {
    data class DetailBenefit(val benefitId: Int) : DiscountsNavigation()

    data class DisplayBenefitList(
        val categoryId: Int?,
        val categoryName: String,
        val geoPath: String,
        val location: String?,
    ) : DiscountsNavigation()

    data class DisplayLimitedOffers(val geoPath: String, val location: String) : DiscountsNavigation()
}
