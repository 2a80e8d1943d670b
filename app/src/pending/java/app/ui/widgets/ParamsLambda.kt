/*
 * Wraps a CardStatus call as a composable function object that holds its arguments, so the card
 * can be passed around and drawn later wherever no-argument composable content is expected.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discounts.ui3.CardStatus

class ParamsLambda(
    val label: String,
    val hint: String,
    val rows: Int,
    val columns: Int,
    val modifier: Modifier,
    val alpha: Float,
    val enabled: Boolean,
    // Recomposition flags captured alongside the arguments.
    val changedFlags: Int,
    val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are forwarded by name, unchanged.
        CardStatus(
            label = label,
            hint = hint,
            rows = rows,
            columns = columns,
            modifier = modifier,
            alpha = alpha,
            enabled = enabled
        )
    }
}
