/*
 * Fills all of the available space and draws, at its center, the icon from UiUtils.getCloseIcon().
 * The icon is sized to ButtonSizes.minWidth and tinted with the primary text colour. It has no
 * content description, so accessibility services skip it.
 */
package app.maps.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.discounts.ui2.UiUtils
import app.theme.ButtonSizes
import app.theme.defaultColors

@Composable
fun LoadingBoxContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            UiUtils.getCloseIcon(), contentDescription = null,
            modifier = Modifier.size(ButtonSizes.minWidth),
            tint = defaultColors().textColorPrimary
        )
    }
}
