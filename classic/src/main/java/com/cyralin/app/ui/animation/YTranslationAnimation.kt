/*
 * Slides a view back to its resting position while fading it in, and slides it down by its own
 * height while fading it out. At the end of the hide the view becomes invisible. Checks on
 * visibility make show a no-op on a visible view and hide a no-op on a non-visible one.
 */
package com.cyralin.app.ui.animation

import android.animation.Animator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.cyralin.app.extensions.invisible
import com.cyralin.app.extensions.isVisible
import com.cyralin.app.extensions.visible
import com.cyralin.app.ui.view.SimpleAnimatorListener

class YTranslationAnimation : Animation {
	private val interpolator = FastOutSlowInInterpolator()

	override fun show(viewToDisplay: View, duration: Int) {
		if (!viewToDisplay.isVisible()) {
			viewToDisplay.visible()
			// Alpha is reset so the fade starts from fully transparent. translationY is not reset,
			// so the slide starts from wherever the last hide left it.
			viewToDisplay.alpha = 0f
			viewToDisplay.animate()
				.alpha(1f)
				.translationY(0f)
				.setInterpolator(interpolator)
				.setDuration(duration.toLong())
				.setListener(null)
		}
	}

	override fun hide(viewToHide: View, duration: Int) {
		if (viewToHide.isVisible()) {
			// Example: a view 120 px tall slides 120 px down, which pushes it just out of its own
			// bounds.
			viewToHide.animate()
				.alpha(0f)
				.translationY(viewToHide.height.toFloat())
				.setInterpolator(interpolator)
				.setDuration(duration.toLong())
				.setListener(object : SimpleAnimatorListener() {
					override fun onAnimationEnd(animator: Animator) {
						// INVISIBLE keeps the view's layout space, unlike the GONE that
						// FadeAnimation uses.
						viewToHide.invisible()
					}
				})
		}
	}
}
