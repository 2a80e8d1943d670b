/*
 * Moshi-mapped response holding an optional list of suggestions, null by default.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json

public data class AutoSuggestion(
    @Json(name = "suggestions")
    public val suggestions: List<Suggestion>? = null,
)
