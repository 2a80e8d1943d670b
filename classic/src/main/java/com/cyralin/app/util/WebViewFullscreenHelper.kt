/*
 * Adapts the host activity's window when a web view toggles fullscreen video. Entering fullscreen
 * removes the parent's padding, adds the fullscreen and keep-screen-on flags, and hides the system
 * UI. Leaving fullscreen restores the bottom padding and reverses each of those steps.
 */
package com.cyralin.app.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.cyralin.app.extensions.applyPadding
import com.cyralin.app.extensions.hideSystemUI
import com.cyralin.app.extensions.removePadding
import com.cyralin.app.extensions.onlyPortrait
import com.cyralin.app.extensions.showSystemUI
import nl.jool.isic.R

class WebViewFullscreenHelper(
    private val host: Activity,
    private val parentView: View
) : VideoEnabledWebChromeClient.ToggledFullscreenCallback {

    override fun toggledFullscreen(fullscreen: Boolean) {

        val window = host.window
        if (fullscreen) {
            parentView.removePadding()

            // The layout params are read, changed and assigned back, because the window applies
            // changes only through that assignment.
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            window.attributes = attrs
            window.also {
                it.hideSystemUI()
                host.onlyPortrait(false)
            }
        } else {
            parentView.applyPadding(
                bottom = host.resources.getDimensionPixelSize(R.dimen.web_view_fullscreen_padding)
            )
            val attrs = window.attributes
            // Each flag is cleared by ANDing with its inverse, which leaves every other flag bit
            // as it was.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
            window.attributes = attrs
            window.also {
                it.showSystemUI()
                host.onlyPortrait(true)
            }
        }
    }

}
