/*
 * Hides the soft keyboard for a given view, or for the focused view of an activity; the activity
 * path passes its focused view to hideKeyboard.
 */
package com.cyralin.app.util

import androidx.fragment.app.FragmentActivity
import android.view.View
import com.cyralin.app.extensions.inputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun hideKeyboardFromActivity(activity: FragmentActivity?) {
        if (activity == null) return
        // With no focused view this is null, which hideKeyboard ignores.
        hideKeyboard(activity.currentFocus)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return

        val context = view.context

        val imm = context.inputMethodManager
        // Flags 0 hide the keyboard even if it was shown explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
