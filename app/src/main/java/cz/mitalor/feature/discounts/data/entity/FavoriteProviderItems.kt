package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Unlike ProviderItems, items is non-null with no default; only total may be null.
 */
data class FavoriteProviderItems(
    @o_2(name = "items") val items: List<Provider>,
    @o_2(name = "total") val total: Long? = null
)
