/*
 * Picks the animation for a state change from the owner's enter or exit specs, using the view spec
 * or the motion spec depending on kind.
 */
package app.transition

internal class TransitionResolver(
    private val owner: TransitionOwner,
    // 0 resolves the view spec animation, any other value the motion spec animation
    private val kind: Int
) : (StateChange) -> TransitionAnimation {
    override fun invoke(stateChange: StateChange): TransitionAnimation {
        return when (kind) {
            // A matching change whose spec or animation is null still gets the fallback through
            // the elvis operator, so the result is never null.
            0 -> when {
                stateChange.matches(State.PreEnter, State.Visible) -> owner.enter.specs.viewSpec?.animation
                stateChange.matches(State.Visible, State.PostExit) -> owner.exit.specs.viewSpec?.animation
                else -> Constants.EMPTY_ANIMATION
            } ?: Constants.EMPTY_ANIMATION
            else -> when {
                stateChange.matches(State.PreEnter, State.Visible) -> owner.enter.specs.motionSpec?.animation
                stateChange.matches(State.Visible, State.PostExit) -> owner.exit.specs.motionSpec?.animation
                else -> Constants.MOTION_ANIMATION
            } ?: Constants.MOTION_ANIMATION
        }
    }
}
