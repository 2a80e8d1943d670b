/*
 * Reports each received push message to the backend as an event. Both entry points build a
 * NotificationLog that holds the campaign id, the message id and the full parameter map.
 * logNotification sends that log with the parameters serialized to JSON by Gson, and uses the
 * per-user endpoint when a user is stored in preferences.
 */
package com.cyralin.app.notifications

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.cyralin.app.extensions.applyBackgroundCompletable
import com.cyralin.app.extensions.toKeySafeMap
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.network.ISICService
import com.cyralin.app.util.KeySafeMap

import io.reactivex.disposables.Disposable

class NotificationLogger(
        private val preferences: GeneralPreferenceHelper,
        private val service: ISICService
) {

    fun logMessage(message: RemoteMessage) {
        val params = message.data.toKeySafeMap()
        val notificationLog = NotificationLog(params.get("CampaignID"), message.messageId, params)
        logNotification(notificationLog)
    }

    fun logParams(params: KeySafeMap<String>) {
        // The message id is read from the parameters under the google.message_id key, because no
        // RemoteMessage is available here.
        logNotification(NotificationLog(params.get("CampaignID"), params.get("google.message_id"), params))
    }

    private fun logNotification(log: NotificationLog): Disposable {
        val details = preferences.currentUser
        // Requests are only subscribed here: success and failure are written to the log and never
        // reach the caller.
        return if (details != null)
            service.sendMessageEventForUser(log.campaignId, log.messageId, log.params?.toJson2(), details.id.toString())
                    .applyBackgroundCompletable()
                    .subscribe({
                        timber.log.Timber.d("successfully logged")
                    }) {
                        timber.log.Timber.e(it)
                    }
        else
            service.sendMessageEvent(log.campaignId, log.messageId, log.params?.toJson2())
                    .applyBackgroundCompletable()
                    .subscribe({
                        timber.log.Timber.d("successfully logged")
                    }) {
                        timber.log.Timber.e(it)
                    }
    }

    private fun KeySafeMap<String>.toJson2() = Gson().toJson(this)


    class NotificationLog(val campaignId: String?, val messageId: String?, val params: KeySafeMap<String>?)
}
