package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Nothing here ties count to the size of providers; either may be null.
 */
data class ProviderItems(
    @o_2(name = "providers") val providers: List<Provider>? = null,
    @o_2(name = "count") val count: Long? = null
)
