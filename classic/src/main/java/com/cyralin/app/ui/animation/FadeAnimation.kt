/*
 * Fades a view in after making it visible, and fades it out before setting it to gone when the
 * fade ends.
 */
package com.cyralin.app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible

class FadeAnimation: Animation {
	override fun show(viewToDisplay: View, duration: Int) {
		viewToDisplay.visible()
		// Clearing the listener removes any pending hide callback, so an interrupted fade-out
		// cannot set the view to gone after it is shown again.
		viewToDisplay.animate().setListener(null).alpha(1f).setDuration(duration.toLong())
	}

	override fun hide(viewToHide: View, duration: Int) {
		viewToHide.animate().alpha(0f).setDuration(duration.toLong()).setListener(object: AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				viewToHide.gone()
			}
		})
	}
}
