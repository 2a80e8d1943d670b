package org.cyralin.sdk.internal.virtualid.presentation.ui.ext

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/** Height difference between the content view and the visible display frame beyond which we treat the IME as visible. */
private const val KEYBOARD_THRESHOLD_DP = 50f

/** Returns the activity's root content view (`android.R.id.content`). */
internal fun Activity.getContentView(): View =
    findViewById(android.R.id.content)

/** Converts [dp] to device pixels using the current display metrics. */
internal fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** `true` if the software keyboard is currently hidden. */
internal fun Activity.isKeyboardHidden() = !isKeyboardVisible()

/** `true` if the software keyboard is currently shown. */
internal fun Activity.isKeyboardVisible(): Boolean {
    // The visible display frame is the part of the window not covered by system UI such as the
    // keyboard.
    val rect = Rect().apply { this@isKeyboardVisible.getContentView().getWindowVisibleDisplayFrame(this) }
    // The keyboard counts as shown when the frame is more than 50dp shorter than the content view;
    // at density 2.0 that is a 100px gap.
    return getContentView().height - rect.height() > dpToPx(KEYBOARD_THRESHOLD_DP).roundToInt()
}
