/*
 * Moshi-mapped name and two address lines of a location for one language code; absent JSON keys
 * leave the fields null.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

data class LocationL10n(
  @Json(name = "languageCode") val languageCode: String? = null,
  @Json(name = "address1") val address1: String? = null,
  @Json(name = "address2") val address2: String? = null,
  @Json(name = "name") val name: String? = null,
)
