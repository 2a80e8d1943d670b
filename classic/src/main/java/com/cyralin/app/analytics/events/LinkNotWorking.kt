/*
 * An action event whose category comes from its From source through MultiCategoriesEvent.
 */
package com.cyralin.app.analytics.events

data class LinkNotWorking(private val from: From, private val campaignId: String?): MultiCategoriesEvent(from) {
    override val name: String = "link_is_not_working"
    /**
     * A null campaign id is sent as "N/A", so the parameter is always present.
     */
    override val params: Map<String, String>? = mapOf("campaign_id" to (campaignId ?: "N/A"))
}
