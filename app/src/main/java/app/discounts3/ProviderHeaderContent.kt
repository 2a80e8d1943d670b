/*
 * Produces a page renderer that takes an index and an image. Each call stacks the cropped remote
 * image in a Box, then a vertical gradient overlay, and on the first page a bottom-start column
 * with the logo and name. The provider is captured once, so every page from the same renderer
 * shows the same logo and name.
 */
package app.discounts3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.Gap
import app.components.ProviderLogo
import app.settings.RemoteImage
import app.theme.AvatarSizes
import app.theme.Colors
import app.theme.Dimens
import cz.mitalor.feature.discounts.domain.model.MediaType
import cz.mitalor.feature.discounts.domain.model.ProviderModel

/** Header image page; the first page also shows the provider's logo and name. */
fun ProviderHeaderContent(provider: ProviderModel): @Composable (Int, MediaType.Image) -> Unit = { index, image ->
    Box(Modifier.fillMaxSize()) {
        // Crop scales the image to fill the whole box and cuts off any overflow instead of leaving
        // empty bands.
        RemoteImage(image.url, null, Modifier.fillMaxSize(), ContentScale.Crop)
        // The three gradient stops darken the top and bottom edges with 40% shadow and leave the
        // middle clear, giving the bottom text a darker backing.
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    listOf(
                        Colors.shadow.copy(alpha = 0.4f),
                        Color.Transparent,
                        Colors.shadow.copy(alpha = 0.4f),
                    )
                )
            )
        )
        if (index == 0) {
            Column(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingMedium)
            ) {
                val logoURL = provider.logoURL
                // A null logoURL drops both the logo and the gap after it, so the name moves up to
                // the top of the column.
                if (logoURL != null) {
                    ProviderLogo(logoURL, Modifier.size(AvatarSizes.logo.dp))
                    Gap(Modifier.size(Dimens.spacing))
                }
                // Long provider names are cut to two lines and end with an ellipsis.
                Text(
                    text = provider.name,
                    color = Colors.onImage,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }
        }
    }
}
