/*
 * Turns an incoming push payload into an Android notification. Each instance configures one
 * NotificationCompat builder up front with the icon, colour, auto-cancel, defaults, high priority
 * and the default notification sound. applyMessage then adds the title, text and tap intent, and
 * build produces the Notification. The channel id and name come from string resources and are
 * exposed, so the caller can create the matching channel on Android O and later before posting.
 */
package com.cyralin.app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage

import nl.jool.isic.R

class NotificationBuilder(private val context: Context) {

    /**
     * Public so the posting code can create a channel with the same id that this builder targets.
     */
    val channelId = context.getString(R.string.channel_id)
    val channelName = context.getString(R.string.channel_name)

    private val defaultSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    private val builder = NotificationCompat.Builder(context, channelId)
        .applyDefaults()
        .setAutoCancel(true)
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .applyPriority()
        .setSound(defaultSound)

    private fun NotificationCompat.Builder.applyDefaults(): NotificationCompat.Builder {
        setSmallIcon(R.drawable.ic_notification)
        color = ContextCompat.getColor(context, R.color.greeny_blue)
        // The large launcher icon is only set below Android N.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
        }
        return this
    }

    private fun NotificationCompat.Builder.applyPriority(): NotificationCompat.Builder {
        // Only devices before O use this priority; from O on, the channel's importance decides.
        priority = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.PRIORITY_HIGH
        } else {
            Notification.PRIORITY_HIGH
        }
        return this
    }

    fun build() = builder.build()

    fun applyMessage(notification: RemoteMessage.Notification?, intent: Intent?): NotificationBuilder {
        notification?.let {
            notification.title?.let { builder.setContentTitle(it) }
            notification.body?.let { builder.setContentText(it) }
        }
        intent?.let { builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)) }
        return this
    }
}
