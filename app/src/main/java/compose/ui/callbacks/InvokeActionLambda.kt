package compose.ui.callbacks

import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

/**
 * Callback that triggers the captured [FocusRequester].
 *
 * @param action The captured handle.
 * @param switchId Selects the body; every variant does the same.
 */
class InvokeActionLambda(
    private val action: FocusRequester,
    private val switchId: Int
) : Lambda<Unit>(0), Function0<Unit> { override fun invoke() { when (switchId) {
    // Every branch calls requestFocus, so any switchId, even an unlisted one, behaves the same.
    0 -> action.requestFocus()
    1 -> action.requestFocus()
    2 -> action.requestFocus()
    3 -> action.requestFocus()
    else -> action.requestFocus()
} }
}
