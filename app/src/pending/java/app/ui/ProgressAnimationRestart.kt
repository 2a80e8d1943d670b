package app.ui

/** Sibling of [ProgressAnimationStart] with the same body. */
class ProgressAnimationRestart(
    val owner: ProgressState,
) : suspend (ke.E_2) -> Unit {

    /**
     * Uses the same fixed 0.0f target and spec arguments as ProgressAnimationStart; change both
     * together.
     */
    override suspend fun invoke(scope: ke.E_2) {
        val animation = owner.animationState
        val target = 0.0f
        val spec = w.e_2.r(400.0f, 1, 0.5f)
        w.e_2.h(animation, target, spec)
    }
}
