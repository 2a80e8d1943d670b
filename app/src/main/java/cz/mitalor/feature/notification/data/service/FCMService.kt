/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is queued for upload
 * through WorkManager. An incoming message is shown as a system notification only when the
 * resolved user type is USER. The data payload's actionType, actionData and messageId are copied
 * into a Bundle on the app's launch intent, so tapping the notification starts the launch activity
 * with those extras. An optional image is downloaded synchronously and, when decoding succeeds,
 * used as both the big picture and the large icon.
 */
package cz.mitalor.feature.notification.data.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.ui.R as Resources
import cz.mitalor.feature.notification.R

import app.session2.LoggedUserResolver

import push.enqueueTokenUpload

import androidx.work.WorkManager as WorkScheduler

import org.koin.android.ext.android.get

import timber.log.Timber

import java.net.HttpURLConnection
import java.net.URL

internal class FCMService : FirebaseMessagingService() {

    /**
     * Called when the token is created or rotated; the upload is handed to a work request instead
     * of being done here.
     */
    override fun onNewToken(token: String) {
        Timber.d("onNewToken: $token")
        enqueueTokenUpload(WorkScheduler.getInstance(this), token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The resolver is fetched from Koin on each message, so nothing is held between calls.
        val loggedUserResolver = get<LoggedUserResolver>()
        // Any type other than USER drops the whole message, data payload included.
        if (loggedUserResolver.resolveUserType() != LoggedUserType.USER) {
            Timber.d("Throwing away incoming notification. Reason: user not logged in.")
            return
        }

        // Data payload
        val payload = remoteMessage.data
        // Stays null when the data map is empty, which keeps the launch intent free of extras
        // below.
        var nextActivityBundle: Bundle? = null
        if (payload.isNotEmpty()) {
            Timber.d("Message data payload: ${remoteMessage.data}")

            // Keys absent from the payload are stored as null values, not left out of the Bundle.
            nextActivityBundle = bundleOf(
                "actionType" to payload["actionType"],
                "actionData" to payload["actionData"],
                "messageId" to payload["messageId"],
            )
        }

        // Notification payload
        remoteMessage.notification?.let { notification ->
            val intent = application.packageManager
                .getLaunchIntentForPackage(packageName)?.apply {
                    // CLEAR_TOP clears any activities above an existing instance of the launch
                    // activity instead of stacking a new one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            // If the package has no launch activity the intent is null and the extras are skipped.
            if (nextActivityBundle != null) {
                intent?.putExtras(nextActivityBundle)
            }
            // FLAG_ONE_SHOT lets the tap fire once, FLAG_UPDATE_CURRENT gives it this message's
            // extras. Android 12 and later require a mutability flag.
            val pendingIntent = PendingIntent.getActivity(
                /* context = */ this,
                /* requestCode = */ 0,
                /* intent = */ intent,
                /* flags = */ PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // A channel id sent with the message takes priority over the default string resource.
            // Request code 0 and notify id 0 are reused for every message, so each new
            // notification replaces the previous one.
            val channelId = notification.channelId ?: getString(R.string.fcm_notification_channel_id)
            val notificationBuilder = NotificationCompat.Builder(
                /* context = */ this,
                /* channelId = */ channelId
            )
                .setSmallIcon(Resources.drawable.ic_notification_item_default)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setColor(ContextCompat.getColor(this, Resources.color.bg))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            // Optional notification image
            notification.imageUrl
                ?.toString()
                ?.let {
                    // Blocks the messaging callback's thread until the download finishes. Any
                    // exception yields null, and so does a stream that fails to decode, leaving
                    // the notification without an image.
                    try {
                        val connection = URL(it).openConnection() as HttpURLConnection
                        try {
                            connection.doInput = true
                            connection.connect()
                            connection.inputStream.use { stream ->
                                BitmapFactory.decodeStream(stream)
                            }
                        } finally {
                            // Runs whether decoding succeeded or threw, releasing the connection
                            // either way.
                            connection.disconnect()
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error in getting notification image: ${e.localizedMessage}")
                        null
                    }
                }
                ?.let { image ->
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .bigLargeIcon(null as Bitmap?)
                    )
                    // The image serves as the collapsed large icon, while bigLargeIcon(null) hides
                    // it once the big picture is expanded.
                    notificationBuilder.setLargeIcon(image)
                }

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .notify(0, notificationBuilder.build())
        }
    }
}
