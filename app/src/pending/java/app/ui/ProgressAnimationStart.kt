/*
 * Each invocation animates the owner's animationState to 0 with a spec built from fixed numbers.
 */
package app.ui

/**
 * Suspending block that animates [ProgressState.animationState] towards 0.
 */
class ProgressAnimationStart(
    val owner: ProgressState,
) : suspend (ke.E_2) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: ke.E_2) {
        val animation = owner.animationState
        val target = 0.0f
        val spec = w.e_2.r(400.0f, 1, 0.5f)
        w.e_2.h(animation, target, spec)
    }
}
