package cz.mitalor.feature.discounts.data.entity

import J7.o_2

/**
 * Every field defaults to null, so consumers must handle any subset being absent.
 */
data class LocationL10n(
  @o_2(name = "languageCode") val languageCode: String? = null,
  @o_2(name = "address1") val address1: String? = null,
  @o_2(name = "address2") val address2: String? = null,
  @o_2(name = "name") val name: String? = null,
)
