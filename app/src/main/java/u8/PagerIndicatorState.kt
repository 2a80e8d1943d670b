package u8

import androidx.compose.foundation.pager.PagerState

/**
 * A pager's position as a tab or page indicator reads it: the current page, and how far the
 * pager has scrolled from it (-1 to 1).
 */
class PagerIndicatorState(private val pagerState: PagerState) {
    val currentPage: Int get() = pagerState.currentPage
    val currentPageOffset: Float get() = pagerState.currentPageOffsetFraction
}
