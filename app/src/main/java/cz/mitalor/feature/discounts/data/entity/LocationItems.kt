package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * count is its own field, not computed from items.size.
 */
data class LocationItems(
    @o_2(name = "items")
    val items: List<LocationLocation>? = null,
    @o_2(name = "count")
    val count: Long? = null
)
