/*
 * Hooks splash screen handling into an activity: x installs hierarchyListener on the decor view so
 * a later SplashScreenView can be handled, and E stores the given AppCallbacks in e and attaches a
 * fresh PreDrawListener to the content view.
 */
package app.splash

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.x_2
import app.bridge.AppCallbacks

class SplashScreenSupport(
    activity: Activity
): x_2(activity) {

    val hierarchyListener = SplashHierarchyListener(this, activity)
    var preDrawListener: PreDrawListener? = null

    override fun E(e: AppCallbacks) {
        this.e = e

        val activity = d as Activity
        val contentView = activity.findViewById<View>(android.R.id.content)
        val observer = contentView.viewTreeObserver

        // An earlier PreDrawListener is removed first so repeated calls leave only one attached;
        // if the observer is no longer alive, that removal is skipped.
        if (preDrawListener != null && observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        }

        preDrawListener = PreDrawListener(this, contentView, 1)
        observer.addOnPreDrawListener(preDrawListener)
    }

    override fun x() {
        val activity = d as Activity
        val theme = activity.theme
        val typedValue = TypedValue()
        F(theme, typedValue)

        val win = activity.window
        val decorView = win.decorView
        val vg = decorView as ViewGroup
        vg.setOnHierarchyChangeListener(hierarchyListener)
    }
}
