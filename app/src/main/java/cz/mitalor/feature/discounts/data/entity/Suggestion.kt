package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Suggestions for searching providers
 *
 * @param text Text suggestion
 */
public data class Suggestion(
  @o_2(name = "text") val text: String? = null
)
