/*
 * Describes a "message_pressed" event under Push Notification, sending the campaign ID or "N/A"
 * when it is null.
 */
package com.cyralin.app.analytics.events.applinks

import com.cyralin.app.analytics.events.ActionEvent

data class MessagePressed(private val campaignId: String?): ActionEvent() {
    override val name: String = "message_pressed"
    override val category: String = "Push Notification"
    private val eventParams: Map<String, String> = mapOf("campaign_id" to (campaignId ?: "N/A"))
    override val params: Map<String, String> get() = eventParams
}
