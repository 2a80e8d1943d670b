/*
 * Builds the badge slot lambda for a BadgedBox. When enabled is false it draws nothing. Otherwise
 * it stacks two centered circular ScaffoldSurfaces in a shifted Box: an outer one in the container
 * color under an inner one in the badge color, so the container color frames the dot as a border.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.swipe.ScaffoldSurface
import app.theme.currentColors

// Badge content for a BadgedBox: draws a bordered dot when enabled
fun badgedBoxContent(
    horizontalPadding: Float,
    enabled: Boolean
): @Composable BoxScope.() -> Unit = {
    if (enabled) {
        // The offset moves the badge 5dp left and 4dp down. With propagateMinConstraints false,
        // the box's minimum size is not forced onto the circles. zIndex 0 then 1 keeps the
        // badge-colored dot drawn above the border circle.
        Box(
            modifier = Modifier.offset(x = (-5).dp, y = 4.dp),
            contentAlignment = Alignment.TopEnd,
            propagateMinConstraints = false,
        ) {
            // Larger circle to create the border
            ScaffoldSurface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(15.dp)
                    .zIndex(0f),
                shape = CircleShape,
                color = currentColors.container,
                content = {},
            )
            // Inner smaller circle for the dot
            ScaffoldSurface(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontalPadding.dp)
                    .zIndex(1f),
                shape = CircleShape,
                color = currentColors.badgeColors.value,
                content = {},
            )
        }
    }
}
