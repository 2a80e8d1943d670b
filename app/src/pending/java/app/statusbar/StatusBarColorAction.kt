/*
 * Pushes status and navigation bar settings to the window and insets controller held by the given
 * state. Both bars are handled the same way: first the light flag goes to the controller, then the
 * colour is converted by H_2.B and set on the window. For a light bar, the colour may first pass
 * through c_2.b. Any step whose controller or window is null is skipped.
 */
package app.statusbar

import F3.a_2
import F3.c_2
import android.os.Build
import android.view.Window
import k0.H_2
import k0.s_2
import w1.E0_2

class StatusBarColorAction(val systemBarsState: a_2, val statusBarColor: Long, val lightStatusBar: Boolean, val navigationBarColor: Long, val lightNavigationBar: Boolean) : Function0<Unit> {
    override fun invoke() {
        val transformColor = c_2.b
        val systemUiController: a_2 = systemBarsState
        val insetsController: E0_2? = systemUiController.b
        if (insetsController != null) {
            insetsController.a.s(lightStatusBar)
        }
        val window: Window? = systemUiController.a
        if (window != null) {
            var color = statusBarColor
            // the colour is transformed when light content is wanted but not applied by the controller
            if (lightStatusBar && (insetsController == null || !insetsController.a.k())) {
                color = (transformColor.invoke(s_2(color)) as s_2).a
            }
            window.setStatusBarColor(H_2.B(color))
        }
        if (insetsController != null) {
            insetsController.a.r(lightNavigationBar)
        }
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            // The contrast call exists only from API 29, so older versions skip it.
            window.setNavigationBarContrastEnforced(true)
        }
        if (window != null) {
            var color = navigationBarColor
            if (lightNavigationBar && (insetsController == null || !insetsController.a.j())) {
                color = (transformColor.invoke(s_2(color)) as s_2).a
            }
            window.setNavigationBarColor(H_2.B(color))
        }
    }
}
