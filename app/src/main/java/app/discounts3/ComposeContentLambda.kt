/*
 * Holds shared no-op Compose content and expand-change callbacks.
 */
package app.discounts3

import androidx.compose.runtime.Composable

object ComposeContentLambda {
    val emptyContent: @Composable () -> Unit = {}
    val ignoreExpandedChange: (Int, Boolean) -> Unit = { _, _ -> }
}
