/*
 * Shared activity base that sets up dependency injection, Icepick state saving and restoring, a
 * lazily built loading indicator and access to the analytics tracker. onCreate injects before it
 * restores Icepick fields, so a subclass that calls super first sees both steps done.
 */
package com.cyralin.app.base

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.ui.AppLoadingDelegate

import icepick.Icepick

/**
 * Base class for all app activities.
 */
abstract class BaseActivity : AppCompatActivity() {
    private val analytics = FirebaseAnalytics()
    /**
     * Built on the first setLoading call, so supportFragmentManager is read only once the activity
     * exists.
     */
    private val appLoadingDelegate by lazy {
        AppLoadingDelegate(supportFragmentManager)
    }

    public open fun setLoading(loading: Boolean) {
        appLoadingDelegate.setLoading(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is Injectable) {
            inject()
        }

        // The bundle is null on a first launch, so Icepick restores fields only when the activity
        // is recreated.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    open fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }
}
