package compose.ui.callbacks

import app.ui.focus.FocusHandle
import kotlin.jvm.internal.Lambda

/**
 * Callback that triggers the captured [FocusHandle].
 *
 * @param action The captured handle.
 * @param switchId Selects the body; every variant does the same.
 */
class InvokeActionLambda(
    private val action: FocusHandle,
    private val switchId: Int
) : Lambda<Unit>(0), Function0<Unit> { override fun invoke() { when (switchId) {
    // Every branch calls trigger, so any switchId, even an unlisted one, behaves the same.
    0 -> action.trigger()
    1 -> action.trigger()
    2 -> action.trigger()
    3 -> action.trigger()
    else -> action.trigger()
} }
}
