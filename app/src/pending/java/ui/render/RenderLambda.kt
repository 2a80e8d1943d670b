/*
 * Keeps every argument of one AnimatedPanel call as a read-only field and replays them unchanged
 * when its composable invoke runs. An instance therefore fixes a single call, and a panel with
 * different inputs needs a new instance.
 */
package ui.render

import androidx.compose.runtime.Composable
import discounts.ui2.AnimatedPanel
import app.filters.l_2

class RenderLambda(
    val state: l_2,
    val enabled: Boolean,
    val leadingContent: () -> Unit,
    val trailingContent: () -> Unit,
    val supportingContent: () -> Unit,
    val containerContent: () -> Unit,
    val label: String,
    val hint: String,
    val errorText: String,
    val readOnly: Boolean,
    val maxLines: Int,
    val iconContent: () -> Unit,
    val actionContent: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order here must follow AnimatedPanel's
        // parameter order.
        AnimatedPanel(
            state,
            enabled,
            leadingContent,
            trailingContent,
            supportingContent,
            containerContent,
            label,
            hint,
            errorText,
            readOnly,
            maxLines,
            iconContent,
            actionContent
        )
    }
}
