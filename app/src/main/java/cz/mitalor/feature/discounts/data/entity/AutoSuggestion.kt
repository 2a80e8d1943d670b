package cz.mitalor.feature.discounts.data.entity

import r7.o_2

/**
 * Defaults to null, so a missing list and an empty list stay distinguishable.
 */
public data class AutoSuggestion(
    @o_2(name = "suggestions")
    public val suggestions: List<Suggestion>? = null,
)
