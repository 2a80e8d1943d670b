/*
 * Turns incoming links, resolved through Firebase Dynamic Links, into intents to launch: each
 * entry point takes the resolved URI, logs it to AnalyticsUtil, tags its source from utm_medium
 * and lets DynamicLinkDispatcher build the intent, which the callback receives, or null when there
 * is no URI, no match or a failure.
 */
package com.cyralin.app.applinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.extensions.newSession
import com.cyralin.app.extensions.toKeySafeMap
import com.cyralin.app.extensions.toUri
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import timber.log.Timber

class DynamicLink(preferences: GeneralPreferenceHelper, tracker: Tracker<FAEvent>) {

    private val dispatcher: DynamicLinkDispatcher = DynamicLinkDispatcher(preferences, tracker)

    private fun resolveIntent(activity: Activity, uri: Uri?): Intent? {
        Timber.e("Link: $uri")

        return if (uri != null) {
            AnalyticsUtil.trackEvent(uri.toString())

            dispatcher.resolveUri(activity, uri, resolveFrom(uri))
        } else null
    }

    private fun resolveFrom(uri: Uri): From {
        val params = uri.toKeySafeMap()

        // The match ignores case, so utm_medium=Social_Share also counts as a shared link; any
        // other or missing value gives DeepLink.
        return if ("social_share".equals(params["utm_medium"], true)) {
            From.SharedDeepLink
        } else {
            From.DeepLink
        }
    }

    private fun handleFailure(e: Exception, function: (Intent?) -> Unit) {
        Timber.e(e)

        function(null)
    }

    fun handleIncomingIntent(host: Activity, moveOn: (Intent?) -> Unit) {
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(host.intent)

        pendingDynamicLinkData.addOnSuccessListener { pl ->
            val uri: Uri? = pl?.link ?: host.intent.data

            val intent: Intent? = resolveIntent(host, uri)

            intent?.newSession()

            moveOn(intent)
        }

        // This listener is tied to the activity and is removed once that activity stops.
        pendingDynamicLinkData.addOnFailureListener(host) { e -> handleFailure(e, moveOn) }
    }

    fun handleLink(host: Activity, link: String, action: (Intent?) -> Unit) {
        val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(link.toUri())

        // Unlike handleIncomingIntent, there is no fallback URI and no new session here, so a
        // missing dynamic link yields null.
        pendingDynamicLinkData.addOnSuccessListener { pl -> action(resolveIntent(host, pl?.link)) }
        pendingDynamicLinkData.addOnFailureListener { e -> handleFailure(e, action) }
    }
}
