/*
 * Shows the holder's photo or a placeholder circle beside the name and an optional institution
 * line, in onPrimary colours meant for a primary-coloured background.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The card holder: the photo (a tap adds one where there is none), the name and the institution;
 * faint while [isLoading].
 */
@Composable
fun ProfileSummary(
    name: String,
    institution: String?,
    modifier: Modifier = Modifier,
    image: Painter? = null,
    onImageClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    // While isLoading the whole row drops to 30 % opacity; the content stays laid out, so the size
    // does not jump when loading ends.
    Row(modifier.alpha(if (isLoading) 0.3f else 1f), verticalAlignment = Alignment.CenterVertically) {
        // One modifier serves both the image and the placeholder: a 56 dp circle that is clickable
        // only when onImageClick is given, so either one can be tapped.
        val photo = Modifier.size(56.dp).clip(CircleShape).let { if (onImageClick != null) it.clickable(onClick = onImageClick) else it }
        // With no image, a disc of onPrimary at 30 % alpha keeps the photo's place.
        if (image != null) Image(image, contentDescription = null, modifier = photo)
        else Box(photo.background(MaterialTheme.colors.onPrimary.copy(alpha = 0.3f)))
        Spacer(Modifier.width(16.dp))
        Column {
            Text(name, color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h6)
            institution?.let { Text(it, color = MaterialTheme.colors.onPrimary) }
        }
    }
}
