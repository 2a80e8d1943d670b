/*
 * Action event for the feedback send press, reported in the "Discount feedback" category.
 */
package com.cyralin.app.analytics.events.discount

import com.cyralin.app.analytics.events.ActionEvent

data class SendFeedback(
    private val topic: String
) : ActionEvent() {
    override val name: String = "send_pressed"

    override val category: String = "Discount feedback"

    /**
     * The topic is reported under the key "name", not "topic".
     */
    private val parameters: Map<String, String> = mapOf(
        "name" to topic
    )

    override val params: Map<String, String> get() {
        return parameters
    }
}
