package com.cyralin.app.ui.view

import android.animation.Animator

/**
 * An Animator.AnimatorListener that does nothing; override only the callbacks needed.
 */
open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
