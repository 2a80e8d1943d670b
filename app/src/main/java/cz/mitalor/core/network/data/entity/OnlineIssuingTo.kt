package cz.mitalor.core.network.data.entity

import J7.o_2

/**
 * The annotated name equals the property name, and the value is non-nullable.
 */
data class OnlineIssuingTo(
    @o_2(name = "externalRedirectUrl")
    val externalRedirectUrl: String,
)
