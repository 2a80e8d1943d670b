/*
 * Animates the swipe background and icon colors from whether the dismiss state has left Default.
 * It then gives them, along with the dismiss state and shape, to DismissBackgroundContent inside a
 * BoxWithConstraints. That box provides the maxWidth the background needs to turn the swipe offset
 * into a width fraction.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.settings

import theme.AppTheme
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class SwipeToDismissContent(
    private val dismissState: DismissState,
    private val shape: CornerBasedShape,
    private val backgroundColor: Color,
    private val showBackground: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.invoke() {
        // Any non-Default state, whichever direction was dismissed, switches to the active color,
        // and the change animates rather than jumping.
        val dismissColor = animateColorAsState(
            when (dismissState.currentValue) {
                DismissValue.Default -> AppTheme.colors.dismissBackground
                else -> AppTheme.colors.dismissBackgroundActive
            },
        )
        val iconColor = animateColorAsState(
            when (dismissState.currentValue) {
                // In the Default state the icon keeps the surrounding content color.
                DismissValue.Default -> LocalContentColor.current
                else -> AppTheme.colors.dismissIcon
            },
        )

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // With minWidth at 0.5 the surface always spans at least half the width. The run call
            // puts this instance in scope so its member extension invoke can use the
            // BoxWithConstraints receiver.
            DismissBackgroundContent(
                minWidth = 0.5f,
                dismissState = dismissState,
                shape = shape,
                fallbackColor = backgroundColor,
                showBackground = showBackground,
                dismissedColor = dismissColor,
                iconColor = iconColor,
            ).run { invoke() }
        }
    }
}
