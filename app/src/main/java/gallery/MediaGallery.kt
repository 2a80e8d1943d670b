/*
 * Shows the given images as horizontally swipeable pages in a box of fixed height, leaving each
 * page's drawing to the caller's page lambda.
 */
package gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cz.mitalor.feature.discounts.domain.model.MediaType

/** The pictures, one page each, drawn by [page] from the page's index and picture. */
@Composable
fun MediaGallery(images: List<MediaType.Image>, modifier: Modifier, height: Dp, page: @Composable (Int, MediaType.Image) -> Unit) {
    Box(modifier.height(height)) {
        // The page count is read through a lambda over images, so it follows the current list; an
        // empty list gives no pages.
        val pagerState = rememberPagerState { images.size }
        // The pager fills the box, so height sets each page's height.
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { index ->
            page(index, images[index])
        }
    }
}
