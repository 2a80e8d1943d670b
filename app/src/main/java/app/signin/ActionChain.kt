package app.signin

import androidx.compose.ui.focus.FocusManager

// kind 0 runs the action and then clears focus; kind 1 clears focus first.
class ActionChain private constructor(
    val kind: Int,
    val handle: () -> Unit,
    val action: FocusManager,
) : () -> Unit {

    /**
     * The constructors differ only in argument order, and that order alone selects the kind.
     */
    constructor(handle: () -> Unit, action: FocusManager) : this(0, handle, action)
    constructor(action: FocusManager, handle: () -> Unit) : this(1, handle, action)

    override fun invoke() {
        if (kind == 0) {
            handle()
            action.clearFocus()
        } else {
            action.clearFocus()
            handle()
        }
    }
}
