/*
 * Shared lifecycle for the app's dialog fragments: onCreate runs injection for subclasses marked
 * Injectable and then restores Icepick-saved fields, onSaveInstanceState writes them back, and
 * onDestroyView empties the view cache. Loading state goes through a delegate built on the child
 * fragment manager, and trackers come from a per-fragment analytics object.
 */
package com.cyralin.app.base

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment

import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.ui.AppLoadingDelegate

import icepick.Icepick

/**
 * Base class for all dialog fragments.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    private val analytics = FirebaseAnalytics()
    /**
     * Lazy because childFragmentManager throws until the fragment is attached, so the delegate is
     * built on the first setLoading call.
     */
    private val appLoadingDelegate by lazy {
        AppLoadingDelegate(childFragmentManager)
    }
    private var viewCache: HashMap<Int, View>? = null

    public fun setLoading(loading: Boolean) {
        appLoadingDelegate.setLoading(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is Injectable) {
            inject()
        }
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }
}
