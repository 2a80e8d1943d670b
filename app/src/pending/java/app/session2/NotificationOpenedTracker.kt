package app.session2

import app.events.EventsHolder
import cz.mitalor.core.network.data.entity.EventEntity

class NotificationOpenedTracker(
    private val events: EventsHolder,
    private val notificationId: String,
) {
    /**
     * Posts one notification-opened event for the id given at construction.
     */
    suspend fun track() {
        events.postEvent(EventEntity.createNotificationOpenedPayload(notificationId))
    }
}
