/*
 * Contract for showing or hiding a view over a duration in milliseconds.
 */
package com.cyralin.app.ui.animation

import android.view.View

interface Animation {
	fun show(viewToDisplay: View, duration: Int)
	fun hide(viewToHide: View, duration: Int)
}
