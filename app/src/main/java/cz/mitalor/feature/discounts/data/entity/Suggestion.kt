package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

/**
 * Suggestions for searching providers
 *
 * @param text Text suggestion
 */
public data class Suggestion(
  @Json(name = "text") val text: String? = null
)
