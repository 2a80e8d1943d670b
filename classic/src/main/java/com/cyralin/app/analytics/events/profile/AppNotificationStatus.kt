/*
 * Reports the app's notification status as a "System" analytics event whose only parameter is the
 * given status string; two events are equal, and hash alike, exactly when their status strings
 * match.
 */
package com.cyralin.app.analytics.events.profile

import com.cyralin.app.analytics.events.ActionEvent

class AppNotificationStatus(
    private val status: String
) : ActionEvent() {

    override val name: String = "app_notification_status"
    override val category: String = "System"

    override val params: Map<String, String> = mapOf(
        "status" to status
    )

    override fun toString(): String {
        return "AppNotificationStatus(status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppNotificationStatus) return false

        return status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }
}
