/*
 * Tracks a screen view for an activity or fragment whose class carries a ScreenName annotation.
 * The activity is held through the weak delegate. The annotated class is fixed at construction:
 * the fragment's class when one is given, otherwise the activity's.
 */
package com.cyralin.app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.util.weak

class AnalyticsActivityDelegate @JvmOverloads constructor(activity: Activity?,
        fragment: Fragment? = null) {
    private val host: Activity? by weak(activity)
    private val analytics: FirebaseAnalytics = FirebaseAnalytics()
    private val hostClass = if (fragment != null)
        fragment.javaClass
    else
        activity?.javaClass

    fun trackScreen() {
        val hostClass = this.hostClass
        if (hostClass != null) {
            val screenName = hostClass.getAnnotation(ScreenName::class.java)
            // name is a string resource id, and -1 marks a class with no screen name. A missing
            // annotation also skips tracking.
            if (screenName != null && screenName.name != -1) {
                val host = this.host
                // The weak reference can read null once the activity is gone, and then nothing is
                // sent.
                if (host != null) {
                    getTracker(host).track(ScreenView(host.getString(screenName.name), host))
                }
            }
        }
    }

    fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

}
