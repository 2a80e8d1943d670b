package app.theme

import androidx.compose.ui.unit.dp

/** The pager indicator's dots. */
object PagerIndicatorSizes {
    val indicatorWidth = 8.dp
}
