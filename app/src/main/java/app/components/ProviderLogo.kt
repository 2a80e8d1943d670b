package app.components

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.settings.RemoteImage

/** A provider's logo from [url], in a circle. */
@Composable
fun ProviderLogo(url: String, modifier: Modifier = Modifier) = RemoteImage(url, null, modifier.clip(CircleShape), ContentScale.Crop)
