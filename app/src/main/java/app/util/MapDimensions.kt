package app.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The menu's profile card. */
object MapDimensions {
    /**
     * The card holder's photo, name and e-mail; a tap on the card calls [onIsicCardClick], a tap on
     * the photo [onProfileImageClick] where that is given. Faint while [isIsicFetching].
     */
    @Composable
    fun ProfileCard(
        name: String,
        email: String,
        imagePainter: Painter? = null,
        onProfileImageClick: (() -> Unit)? = null,
        onIsicCardClick: () -> Unit = {},
        isIsicFetching: Boolean = false,
    ) {
        Column(Modifier.fillMaxWidth().alpha(if (isIsicFetching) 0.4f else 1f).clickable(!isIsicFetching, onClick = onIsicCardClick)) {
            imagePainter?.let { Image(it, contentDescription = null, modifier = (if (onProfileImageClick != null) Modifier.clickable(onClick = onProfileImageClick) else Modifier).size(64.dp)) }
            Text(name, style = MaterialTheme.typography.h6)
            Text(email, style = MaterialTheme.typography.body2)
        }
    }
}
