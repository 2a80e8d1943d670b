/*
 * Draws what sits behind a voucher row while it is swiped, and must be called inside a
 * BoxWithConstraintsScope, which supplies maxWidth. While showBackground is true a spinner at the
 * end replaces everything else. Otherwise a surface is sized from the swipe offset as a fraction
 * of the box width, floored at minWidth. The sign of the offset picks both the colors and the
 * icon: a negative offset gives dismissedColor and the delete icon, and any other offset gives
 * fallbackColor and the used-voucher icon tinted with iconColor.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.settings

import cz.mitalor.app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DismissState
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Color inputs arrive as State and are read only inside invoke, so the background recomposes as
 * animated colors change.
 */
internal class DismissBackgroundContent(
    private val minWidth: Float,
    private val dismissState: DismissState,
    private val shape: CornerBasedShape,
    private val fallbackColor: Color,
    private val showBackground: MutableState<Boolean>,
    private val dismissedColor: State<Color>,
    private val iconColor: State<Color>,
) {

    @Composable
    fun BoxWithConstraintsScope.invoke() {
        // The spinner takes priority over the swipe visuals for as long as the flag stays true.
        if (showBackground.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Fraction of the available width that has been swiped away
            val offset = -dismissState.offset.value / with(LocalDensity.current) { maxWidth.toPx() }
            // Swiping right makes the fraction negative, so the floor applies. For example, with a
            // box 600 px wide, an offset of -300 px gives 0.5, -450 px gives 0.75, and +100 px
            // gives about -0.17, which becomes minWidth.
            val currentWidth = max(this@DismissBackgroundContent.minWidth, offset)
            val dismissedColorValue = dismissedColor.value

            // The end corners are zeroed, so only the start side keeps the rounded shape.
            Surface(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(currentWidth),
                shape = shape.copy(
                    topEnd = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                ),
                color = if (dismissState.offset.value < 0) {
                    // Only a negative offset uses the dismissed color, and a zero offset falls to
                    // the fallback color.
                    dismissedColorValue
                } else {
                    fallbackColor
                },
                elevation = 0.dp,
            ) {
                Icon(
                    painter = painterResource(
                        id = if (dismissState.offset.value < 0) {
                            R.drawable.ic_vouchers_delete
                        } else {
                            R.drawable.ic_used_voucher
                        },
                    ),
                    contentDescription = stringResource(R.string.delete_description),
                    tint = if (dismissState.offset.value < 0) {
                        // Unspecified applies no tint, so the delete drawable keeps its own
                        // colors.
                        Color.Unspecified
                    } else {
                        // Only the non-delete icon takes the animated icon color.
                        iconColor.value
                    },
                )
            }
        }
    }
}
