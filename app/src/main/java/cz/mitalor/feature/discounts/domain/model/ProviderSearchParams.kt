/*
 * Holds a provider search's text, location and filter choices as an immutable value whose defaults
 * come from the companion object. Each reset returns a new instance through copy. areFiltersEqual
 * compares only the filter fields. resetAll and resetFilters differ in whether the free text and
 * location filter are also cleared.
 */
package cz.mitalor.feature.discounts.domain.model

import cz.mitalor.core.network.domain.model.GeoLocation

data class ProviderSearchParams(
    val text: String? = null,
    val locationFilter: GeoLocation? = null,
    val categories: List<Long> = DEFAULT_CATEGORIES,
    val cardTypes: List<CardType> = DEFAULT_CARD_TYPES,
    val offersTypes: List<OfferType> = DEFAULT_OFFER_TYPES,
    val displayOption: ProviderDisplayOption = DEFAULT_DISPLAY_OPTION,
    val sorting: ProviderSorting = DEFAULT_SORTING,
    val location: String? = null
) {

    companion object {

        private val DEFAULT_CATEGORIES: List<Long> = emptyList()

        private val DEFAULT_CARD_TYPES: List<CardType> = listOf(
            CardType.ISIC, CardType.ITIC, CardType.IYTC
        )

        private val DEFAULT_OFFER_TYPES: List<OfferType> = listOf(
            OfferType.ONLINE, OfferType.IN_STORE
        )

        private val DEFAULT_DISPLAY_OPTION: ProviderDisplayOption = ProviderDisplayOption.ALL_OFFERS
        private val DEFAULT_SORTING: ProviderSorting = ProviderSorting.RECOMMENDED
    }

    // Same size and every element of [other] contained in this list, regardless of order.
    private fun <T> List<T>.areListsEqual(other: List<T>): Boolean =
        this.size == other.size && this.containsAll(other)

    /**
     * Compares categories, card types, offer types, display option and sorting, ignoring text and
     * both location fields. List order is ignored, so cardTypes [ISIC, ITIC] matches [ITIC, ISIC].
     */
    fun areFiltersEqual(other: ProviderSearchParams): Boolean =
        this.categories.areListsEqual(other.categories) &&
                this.cardTypes.areListsEqual(other.cardTypes) &&
                this.offersTypes.areListsEqual(other.offersTypes) &&
                this.displayOption == other.displayOption &&
                this.sorting == other.sorting

    /**
     * Applies resetFilters, then also clears text and locationFilter, but keeps the location
     * string.
     */
    fun resetAll(
        cardType: CardType? = null
    ): ProviderSearchParams = this
        .resetFilters(cardType)
        .copy(text = null, locationFilter = null)

    /**
     * Restores every filter to its default. Passing a card type narrows cardTypes to that one
     * alone, so ISIC gives [ISIC] instead of all three defaults.
     */
    fun resetFilters(
        cardType: CardType? = null
    ): ProviderSearchParams = this.copy(
        categories = DEFAULT_CATEGORIES,
        cardTypes = if (cardType == null) DEFAULT_CARD_TYPES else listOf(cardType),
        offersTypes = DEFAULT_OFFER_TYPES,
        displayOption = DEFAULT_DISPLAY_OPTION,
        sorting = DEFAULT_SORTING
    )
}
