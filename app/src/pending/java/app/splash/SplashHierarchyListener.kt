/*
 * Waits for a SplashScreenView to be added under the decor view, computes system window insets for
 * it from its root view, and then unregisters itself from the decor view.
 */
package app.splash

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import app.shared.InsetsBuilderHolder

class SplashHierarchyListener(
    val owner: SplashScreenSupport,
    val activity: Activity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewRemoved(
        parent: View?,
        child: View?
    ) {
    }

    override fun onChildViewAdded(
        parent: View?,
        child: View?
    ) {
        val window = activity.window
        // Other children return early and leave the listener installed, so it keeps waiting for a
        // splash view.
        if (child !is SplashScreenView) {
            return
        }

        val splashView = child
        val decorView = window.decorView as ViewGroup

        val insets = InsetsBuilderHolder.newInsetsBuilder().build()

        // The working rect starts at the full Int range on every side before
        // computeSystemWindowInsets writes into it.
        val left = Integer.MIN_VALUE
        val top = Integer.MIN_VALUE
        val right = Integer.MAX_VALUE
        val bottom = Integer.MAX_VALUE

        val workingInsets = Rect(left, top, right, bottom)

        val layoutInsets = splashView.rootView.computeSystemWindowInsets(
            insets,
            workingInsets
        )

        if (insets === layoutInsets) {
            workingInsets.isEmpty
        }

        decorView.setOnHierarchyChangeListener(null)
    }
}
