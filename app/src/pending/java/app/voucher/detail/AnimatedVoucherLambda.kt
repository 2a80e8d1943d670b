/*
 * When invoked inside an AnimatedVisibilityScope, it draws a full-width surface filled with the
 * theme background colour. The surface shows error-state content built from the stored summary
 * text and click callback.
 */
package app.voucher.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.swipe.LocalThemeColors
import app.swipe.ScaffoldSurface
import app.ui2.ErrorStateContent

class AnimatedVoucherLambda(val minHeight: Dp, val maxHeight: Dp, val summary: String, val onClick: () -> Unit) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // heightIn lets the content choose its own height but keeps it within the range; with
        // 100.dp and 400.dp, a 500.dp content is drawn at 400.dp.
        val modifier = Modifier.fillMaxWidth(1f).heightIn(minHeight, maxHeight)
        // Only the top corners are rounded.
        val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        val color = LocalThemeColors.current.background
        ScaffoldSurface(
            modifier = modifier,
            shape = shape,
            color = color
        ) {
            ErrorStateContent(onClick = onClick, message = summary)
        }
    }
}
