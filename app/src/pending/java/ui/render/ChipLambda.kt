/*
 * Stores the arguments for one IconTextButton call, and its composable invoke passes them through
 * unchanged and in the same order, so the call can be held as a value.
 */
package ui.render

import androidx.compose.runtime.Composable
import discounts.ui2.IconTextButton
import app.filters.l_2
import k0.M
import o0.e_2

class ChipLambda(
    val content: () -> Unit,
    val style: e_2,
    val text: String,
    val duration: Long,
    val state: l_2,
    val item: M,
    val action: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconTextButton(
            content,
            style,
            text,
            duration,
            state,
            item,
            action
        )
    }
}
