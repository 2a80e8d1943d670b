package gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import cz.mitalor.feature.discounts.domain.model.MediaType

/** The pictures, one page each, with [overlay] over them. */
@Composable
fun MediaGallery(images: List<MediaType.Image>, modifier: Modifier, height: Dp, overlay: @Composable () -> Unit) {
    Box(modifier.height(height)) {
        val pagerState = rememberPagerState { images.size }
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            AsyncImage(images[page].url, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        overlay()
    }
}
