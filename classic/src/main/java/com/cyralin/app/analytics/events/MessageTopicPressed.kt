/*
 * An action event in the Contact category that reports the chosen topic as its only parameter.
 */
package com.cyralin.app.analytics.events

data class MessageTopicPressed(val topic: String) : ActionEvent() {
    override val name: String = "message_topic_pressed"
    override val category: String = "Contact"
    override val params: Map<String, String>? = mapOf(
            "topic" to topic
    )
}
