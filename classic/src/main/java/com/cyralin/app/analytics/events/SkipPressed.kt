/*
 * Describes a skipped card renewal as an action event, categorised by its source, carrying the
 * campaign id and renewal method name as string params.
 */
package com.cyralin.app.analytics.events

import com.cyralin.app.presenters.CardRenewalPresenter

data class SkipPressed @JvmOverloads constructor(
        private val from: From,
        private val method: CardRenewalPresenter.CardRenewalMethod,
        private val campaignId: String? = null
) : MultiCategoriesEvent(from) {
    override val name: String = "skip_pressed"
    /**
     * A null campaign id becomes "N/A", so both keys are always sent.
     */
    override val params: Map<String, String>? = mapOf(
            "campaign_id" to (campaignId ?: "N/A"),
            "name" to method.methodName
    )
}
