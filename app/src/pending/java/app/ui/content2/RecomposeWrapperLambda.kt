/*
 * Holds the arguments of one SelectionHandle call and repeats that call on every invoke, so a
 * recomposition restart reuses the same inputs; invoke does not read changed.
 */
package app.ui.content2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.handles.SelectionHandles
import app.ui.text.HandleDirection

class RecomposeWrapperLambda(
    private val content: HandleOffsetProvider,
    private val enabled: Boolean,
    private val shape: HandleDirection,
    private val flag: Boolean,
    private val modifier: Modifier,
    // Change flags of the restarted call; the Compose compiler passes them on.
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    @Composable
    public operator fun invoke() {
        SelectionHandles.SelectionHandle(content, enabled, shape, flag, modifier)
    }
}
