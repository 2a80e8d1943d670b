package theme

import androidx.compose.ui.unit.dp

/** The spacings of the home screen's header. */
object Spacing {
    val contentHorizontal = 8.dp
    val section = 16.dp
}
