/*
 * Receives Firebase Cloud Messaging callbacks and turns data messages into posted notifications.
 * Dependencies are injected in onCreate, so they are ready before any message or token callback
 * runs. Each received message is logged to the backend and routed through DynamicLinkDispatcher to
 * a tap intent. It is then wrapped by a fresh NotificationBuilder and posted on a high-importance
 * channel.
 */
package com.cyralin.app.notifications

import android.app.NotificationChannel
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.FATracker
import com.cyralin.app.analytics.events.From
import com.cyralin.app.applinks.DynamicLinkDispatcher
import com.cyralin.app.dagger.components.DaggerNotificationComponent
import com.cyralin.app.extensions.notificationManager
import com.cyralin.app.extensions.toKeySafeMap
import com.cyralin.app.model.UserModel
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.model.preferences.NotificationConfig

import javax.inject.Inject

import timber.log.Timber

class NotificationMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var preference: GeneralPreferenceHelper
    @Inject
    lateinit var userModel: UserModel
    @Inject
    lateinit var config: NotificationConfig
    @Inject
    lateinit var logger: NotificationLogger
    @Inject
    lateinit var tracker: FATracker

    override fun onCreate() {
        super.onCreate()
        DaggerNotificationComponent.builder()
                .appComponent(ISICApplication.getComponent(this))
                .build()
                .inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with an empty data map are ignored here, even if they carry a notification
        // payload.
        if (remoteMessage.data.isNotEmpty()) {
            logger.logMessage(remoteMessage)
            Timber.e("Received: ${remoteMessage.data}")
            showNotification(remoteMessage.notification, remoteMessage.data)
        }
    }

    override fun onNewToken(token: String) {
        Timber.e("Notification token received")
        userModel.unregisterPushToken(token).subscribe()
        // The new token replaces the one kept in the notification config.
        config.token = token
    }

    private fun showNotification(notification: RemoteMessage.Notification?, rawParams: Map<String, String>) {
        val intent = DynamicLinkDispatcher(preference, tracker).buildIntent(this, rawParams.toKeySafeMap(), From.Notification)
        val builder = NotificationBuilder(this)
                .applyMessage(notification, intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this step can run
            // for every message; on Android O and later it must come before notify.
            val channel = NotificationChannel(builder.channelId, builder.channelName, android.app.NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // The id is the low 32 bits of the current time in milliseconds, so notifications posted
        // in the same millisecond share an id and the later one replaces the earlier.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
