/*
 * Fragment counterpart of BaseActivity. It injects in onCreate, shows loading through the child
 * fragment manager and hands out the analytics tracker, either directly or through an Activity
 * extension property. The view cache is cleared in onDestroyView so that entries tied to the
 * destroyed view are not kept.
 */
package com.cyralin.app.base

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.ui.AppLoadingDelegate

/**
 * Base class for all fragments.
 */
abstract class BaseFragment : Fragment() {
    private val analytics = FirebaseAnalytics()
    /**
     * Uses childFragmentManager, so the loading UI belongs to this fragment rather than to the
     * host activity.
     */
    private val appLoadingDelegate by lazy {
        AppLoadingDelegate(childFragmentManager)
    }
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The activity this fragment is attached to, or null once detached.
     */
    val hostActivity: Activity?
        get() = activity

    public open fun setLoading(loading: Boolean) {
        appLoadingDelegate.setLoading(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is Injectable) {
            inject()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun getTracker(activity: Activity): Tracker<FAEvent> {
        return analytics.getTracker(activity)
    }

    /**
     * Renamed for the JVM because this getter would otherwise compile to getTracker(Activity),
     * which is the same signature as the open method above.
     */
    @get:JvmName("activityTracker")
    val Activity.tracker: Tracker<FAEvent>
        get() = getTracker(this)
}
