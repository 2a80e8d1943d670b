/*
 * Handles clicks on the top bar's back action in SearchScreenBody. When the boolean state is false
 * it calls onClick.
 */
package ui.render

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SearchClearAction(
    private val simpleParam: Boolean,
    private val onClick: Function0<Unit>?,
    private val closableParam: FocusManager,
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val loading = state.value
        // When state is true and simpleParam is false, onClick is skipped and the only effect is
        // clearing focus.
        if (loading) {
            if (simpleParam) {
                onClick?.invoke()
            } else {
                closableParam.clearFocus()
            }
        } else {
            onClick?.invoke()
        }
    }
}
