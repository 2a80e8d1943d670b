/*
 * Thin wrappers around Firebase that set an analytics user property or change a messaging topic
 * subscription, then log the change. The returned Tasks are not observed, so the log line does not
 * mean the change succeeded.
 */
@file:JvmName("NotificationManagerKt")

package com.cyralin.app.notifications

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.cyralin.app.notifications.entities.Property
import com.cyralin.app.notifications.entities.Topic

import timber.log.Timber

fun setUserProperty(context: Context, property: Property, value: String) {
    FirebaseAnalytics.getInstance(context).setUserProperty(property.value, value)
    Timber.e("Property [${property.value}:$value]")
}

fun subscribeTopic(topic: Topic) {
    FirebaseMessaging.getInstance().subscribeToTopic(topic.value)
    Timber.e("Subscribe to ${topic.value}")
}

fun unsubscribeTopic(topic: Topic) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic.value)
    Timber.e("Unsubscribe to ${topic.value}")
}
