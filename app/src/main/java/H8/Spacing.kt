package H8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTheme

/**
 * The app's spacings, under both sets of names that the screens use.
 */
object Spacing {
    val xs = 4.dp
    val small = 8.dp
    val m = 12.dp
    val medium = 16.dp
    val extraLarge = 32.dp
}

/** The app's own colours of the current theme. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors
