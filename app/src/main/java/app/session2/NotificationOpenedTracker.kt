/*
 * Posts a notification-opened analytics event with the id given at construction, once per track
 * call.
 */
package app.session2

import cz.mitalor.core.network.data.entity.EventEntity

class NotificationOpenedTracker(
    private val events: SourceWrapper,
    private val notificationId: String,
) {
    suspend fun track() {
        events.source.postEvent(EventEntity.createNotificationOpenedPayload(notificationId))
    }
}
