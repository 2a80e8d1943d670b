/*
 * Window helpers that hide or restore the system bars by writing systemUiVisibility flags on the
 * decor view.
 */
package com.cyralin.app.extensions

import android.os.Build
import android.view.View
import android.view.Window
import com.cyralin.app.util.DeviceUtils

fun Window.hideSystemUI() {
    // On KitKat and above, the immersive flag is added so the bars stay hidden during interaction.
    // Older versions get the same set without it.
    val uiOptions = if (DeviceUtils.sdkVersion >= Build.VERSION_CODES.KITKAT) {
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    } else {
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    }

    // This replaces any flags set earlier rather than adding to them.
    decorView.systemUiVisibility = uiOptions
}

fun Window.showSystemUI() {
    // Only the layout flags are kept, so content stays laid out full-screen behind the bars, which
    // become visible again.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
