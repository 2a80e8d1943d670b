/*
 * Forwards each analytics event's name and parameters to Firebase Analytics unchanged.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventTracker(private val analytics: FirebaseAnalytics) : EventTracker {
    override fun track(event: AnalyticsEvent) {
        analytics.logEvent(event.name, event.params)
    }
}
