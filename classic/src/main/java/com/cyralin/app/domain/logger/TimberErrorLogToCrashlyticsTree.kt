/*
 * Sends only the throwables from Timber calls at ERROR priority or higher to Firebase Crashlytics;
 * calls without a throwable, and all tags and messages, are dropped.
 */
package com.cyralin.app.domain.logger

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
class TimberErrorLogToCrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.ERROR) {
            return
        }
        // The throwable is recorded as a non-fatal exception, not a crash.
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.ERROR
    }
}
