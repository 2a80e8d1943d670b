/*
 * Keeps Firebase topic subscriptions and analytics user properties in line with the app's login
 * state, and reports whether the user allows notifications. All members sit in the companion
 * object, which holds one FirebaseAnalytics wrapper shared by every call. syncSubscriptions reads
 * the stored user and, through the top-level helpers, switches between the logged-in and
 * logged-out topics.
 */
package com.cyralin.app.notifications

import android.app.Activity
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.profile.AppNotificationStatus
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.extensions.isicApplication
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.notifications.entities.Property
import com.cyralin.app.notifications.entities.Topic

import java.util.Locale

import nl.jool.isic.R

class NotificationManager {

    companion object {
        private val analytics = FirebaseAnalytics()

        fun getTracker(activity: Activity): Tracker<FAEvent> {
            return analytics.getTracker(activity)
        }

        fun trackNotificationStatus(context: Activity) {
            // Reads the system-level setting for this app, so the tracked value reflects what the
            // user chose in the system settings.
            val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            getTracker(context)
                .track(AppNotificationStatus(context.getString(if (notificationsEnabled) R.string.analytics_value_enable else R.string.analytics_value_disable)))
        }

        @JvmStatic
        fun syncSubscriptions(context: Context) {
            val preferences = GeneralPreferenceHelper(context.isicApplication)
            //global user group
            subscribeTopic(Topic.GLOBAL_ALL_USERS)
            setUserProperty(context, Property.LANGUAGE, Locale.getDefault().language)
            // Each branch also unsubscribes the opposite topic, so a change in login state drops
            // the old group.
            if (preferences.hasCurrentUser()) {
                unsubscribeTopic(Topic.GLOBAL_ALL_USERS_LOGGED_OUT)
                subscribeTopic(Topic.GLOBAL_ALL_USERS_LOGGED_IN)
                setUserProperty(context, Property.IS_GUEST, "No")
                preferences.currentUser?.isicCard?.let {
                    // Ids of zero or less are skipped, which leaves any value set earlier
                    // unchanged.
                    if (it.organizationId > 0) setUserProperty(context, Property.ORGANIZATION_ID, it.organizationId.toString())
                    if (it.countryGeoId > 0) setUserProperty(context, Property.COUNTRY_ID, it.countryGeoId.toString())
                }
            } else {
                unsubscribeTopic(Topic.GLOBAL_ALL_USERS_LOGGED_IN)
                subscribeTopic(Topic.GLOBAL_ALL_USERS_LOGGED_OUT)
                setUserProperty(context, Property.IS_GUEST, "Yes")
            }
        }
    }
}
