package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import cz.mitalor.app.R

/** The label of the onboarding's Skip button. */
@Composable
fun SkipButtonLabel() = Text(stringResource(R.string.onboarding_skip))

fun arrowBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

fun arrowForwardIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward

/** An arrow of the onboarding's bottom bar, named after its direction. */
@Composable
fun NavigationIconButton(onClick: () -> Unit, modifier: Modifier, icon: ImageVector, enabled: Boolean) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(icon, stringResource(if (icon == arrowBackIcon()) R.string.onboarding_back else R.string.onboarding_next))
    }
}

/** One dot per page, the current page's in [activeColor]. */
@Composable
fun HorizontalPagerIndicator(pagerState: PagerState, modifier: Modifier, activeColor: Color, inactiveColor: Color, indicatorWidth: Dp) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(indicatorWidth)) {
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) activeColor else inactiveColor
            Box(Modifier.size(indicatorWidth).background(color, CircleShape))
        }
    }
}

/** The colours of a setting's row: its title, its value and its chevron. */
class SettingRowColors(val titleColor: Color, val valueColor: Color, val iconColor: Color)

/** Draws an inactive setting's part faded. */
@Composable
fun Modifier.dimmedWhen(inactive: Boolean): Modifier = alpha(if (inactive) ContentAlpha.disabled else 1.0F)

/** A setting's value: its text, then what the row adds to it. */
@Composable
fun SettingValue(value: String, valueContent: @Composable (Boolean) -> Unit, inactive: Boolean) {
    Text(text = value, modifier = Modifier.dimmedWhen(inactive))
    valueContent(inactive)
}
