/*
 * Builds the get_new_card_pressed analytics event for a From, with the campaign id and the renewal
 * method's name as string params.
 */
package com.cyralin.app.analytics.events.card

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent
import com.cyralin.app.presenters.CardRenewalPresenter

/**
 * JvmOverloads also gives Java callers a constructor without campaignId.
 */
data class GetNewCardPressed @JvmOverloads constructor(private val from: From,
                        private val method: CardRenewalPresenter.CardRenewalMethod,
                        private val campaignId: String? = null): MultiCategoriesEvent(from) {
    override val name: String = "get_new_card_pressed"
    /**
     * campaignId is null by default and is then sent as "N/A", so campaign_id is always present.
     */
    private val eventParams: Map<String, String> =
            mapOf("campaign_id" to (campaignId ?: "N/A"), "name" to method.methodName)
    override val params: Map<String, String> get() = eventParams
}
