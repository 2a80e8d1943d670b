package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacings.
 */
object Dimens {
    val spacing = 16.dp
    val horizontalPadding = 24.dp
    val screenPadding = 24.dp
}
