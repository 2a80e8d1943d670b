/*
 * Builds a composable lambda that shows a ClickableIcon from the given painter, passing safeArea,
 * the newsLazyList flag and selectionToggle straight through.
 */
package app.flows

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.functions.Callback
import app.ui5.ClickableIcon

internal fun ToggleLambda(
    safeArea: Float,
    newsLazyList: Boolean,
    imageProvider: Painter,
    selectionToggle: Callback
): @Composable () -> Unit =
    {
        ClickableIcon(
            safeArea,
            newsLazyList,
            imageProvider,
            selectionToggle
        )
    }
