/*
 * Passes show and hide calls to an Animation, FadeAnimation by default, with a default duration of
 * 300 ms. The companion returns a Completable that completes 300 ms later on the main thread.
 */
package com.cyralin.app.ui.animation

import android.view.View
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ViewAnimation(private val animation: Animation = FadeAnimation()) {
	companion object {
		fun createDelayedCompletable(): Completable {
			// delay emits on a background scheduler by default, and observeOn moves completion
			// back to the main thread so subscribers can touch views.
			return Completable.complete().delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
		}
	}

	fun hide(viewToHide: View, duration: Int = 300) {
		animation.hide(viewToHide, duration)
	}

	fun show(viewToDisplay: View, duration: Int = 300) {
		animation.show(viewToDisplay, duration)
	}
}
