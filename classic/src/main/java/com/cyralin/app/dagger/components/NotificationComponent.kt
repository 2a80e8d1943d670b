/*
 * Declares the single inject entry point for the notification messaging service.
 */
package com.cyralin.app.dagger.components

import com.cyralin.app.notifications.NotificationMessagingService

interface NotificationComponent {
    fun inject(service: NotificationMessagingService)
}
