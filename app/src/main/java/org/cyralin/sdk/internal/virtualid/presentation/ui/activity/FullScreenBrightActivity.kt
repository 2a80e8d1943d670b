/*
 * Lets an activity switch into a bright, immersive mode and back. Entering keeps the screen on,
 * blocks screenshots, draws into short-edge cutouts, hides the system bars and forces full window
 * brightness, and exiting undoes each of these steps. The implementing class stores the brightness
 * through setBrightness and getBrightness: enterFullscreenMode fills it with the window's previous
 * value and exitFullscreenMode reads it back, so calls must come in enter-then-exit pairs.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.activity

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.getContentView

internal interface FullScreenBrightActivity {

    fun setBrightness(brightness: Float)
    fun getBrightness(): Float

    companion object {
        const val defaultBrightness = 0.5f
    }

    fun enterFullscreenMode() {
        // Only AppCompatActivity implementers work; any other receiver makes checkNotNull throw
        // IllegalStateException.
        val window = checkNotNull((this as? AppCompatActivity)?.window) { "Receiver is not AppCompatActivity" }

        // Keep the screen on and block screenshots while shown
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SECURE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val view = (this as Activity).getContentView()
        val insetsHelper = WindowCompat.getInsetsController(window, view)
        // Hidden bars can be shown briefly by a swipe and then hide again.
        insetsHelper.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsHelper.hide(WindowInsetsCompat.Type.systemBars())

        // Reassigning the attributes object makes the window apply the changed brightness and the
        // cutout mode set above.
        window.attributes = window.attributes?.also {
            // The previous override is saved before it is overwritten. A second enter without an
            // exit would save 1.0f, and exit would then restore 1.0f.
            setBrightness(it.screenBrightness)
            it.screenBrightness = 1.0f
        }
    }

    fun exitFullscreenMode() {
        val window = checkNotNull((this as? AppCompatActivity)?.window) { "Receiver is not AppCompatActivity" }
        window.attributes = window.attributes?.also {
            it.screenBrightness = getBrightness()
        }

        val view = (this as Activity).getContentView()
        val insetsHelper = WindowCompat.getInsetsController(window, view)
        insetsHelper.show(WindowInsetsCompat.Type.systemBars())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SECURE)
    }

}
