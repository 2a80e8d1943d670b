package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The app's own colours, derived from the current theme.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = AppColors(MaterialTheme.colors.onBackground, MaterialTheme.colors.primary)
}

class AppColors(private val onBackground: Color, private val primary: Color = onBackground) {
    /** Text under a title: the background's text colour, lighter. */
    val descriptionText: Color get() = onBackground.copy(alpha = 0.7f)
    /** Secondary text, such as a voucher's status and validity. */
    val secondaryText: Color get() = onBackground.copy(alpha = 0.6f)
    val iconTint: Color get() = onBackground
    /** Behind a list item being swiped away: grey, red once it will be removed. */
    val dismissBackground: Color get() = H8.a_2.n
    val dismissBackgroundActive: Color get() = H8.a_2.z
    val dismissIcon: Color get() = H8.a_2.O

    /** Between the sections of a list. */
    val divider: Color get() = onBackground.copy(alpha = 0.12f)

    /** Dims the screen under the status bar while something loads. */
    val statusBarScrim: Color get() = Color.Black.copy(alpha = 0.6f)

    /** A pager indicator's dots of the other pages. */
    val indicatorInactive: Color get() = onBackground.copy(alpha = 0.3f)

    /** Behind the guest's header on the home screen: the theme's main colour. */
    val guestHeader: Color get() = primary
}

/** The app's own colours in the current theme. */
@Composable @ReadOnlyComposable
fun appColors(): AppColors = AppTheme.colors
