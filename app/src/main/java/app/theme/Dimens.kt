/*
 * Fixed dp sizes for the app's layouts. Some names share a value, such as paddingM and
 * paddingMedium at 12 dp, yet each one changes on its own.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacings.
 */
object Dimens {
    val spacing = 16.dp
    val horizontalPadding = 24.dp
    val screenPadding = 24.dp
    val paddingXs = 4.dp
    val paddingS = 8.dp
    val paddingM = 12.dp
    val paddingL = 16.dp
    val paddingXl = 24.dp
    val paddingMedium = 12.dp
    val paddingLarge = 16.dp
    val verticalSpacing = 8.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val bottomBarPadding = 16.dp
}
