/*
 * Describes the "card_is_not_valid_error" event. Its category comes from From, and its single
 * campaign_id parameter falls back to "N/A" when the ID is null.
 */
package com.cyralin.app.analytics.events.card

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class CardNotValid(private val from: From, private val campaignId: String?): MultiCategoriesEvent(from) {
    override val name: String = "card_is_not_valid_error"
    private val eventParams: Map<String, String> = mapOf("campaign_id" to (campaignId ?: "N/A"))

    override val params: Map<String, String> get() {
        return eventParams
    }
}
