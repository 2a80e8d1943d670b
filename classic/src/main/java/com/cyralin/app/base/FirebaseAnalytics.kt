/*
 * Fetches faTracker from the application-wide component. The cast requires the activity's
 * application to be an ISICApplication and otherwise throws ClassCastException.
 */
package com.cyralin.app.base

import android.app.Activity

import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent

class FirebaseAnalytics() {
    fun getTracker(activity: Activity): Tracker<FAEvent> {
        val fatracker = (activity.application as ISICApplication).appComponent.faTracker
        return fatracker
    }
}
