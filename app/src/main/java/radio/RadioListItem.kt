/*
 * Draws a single-choice row: the title fills the width and the trailing control sits at the row's
 * end.
 */
package radio

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** A list item of a single choice: [title] and the [trailing] radio button; [modifier] takes the tap. */
@Composable
fun RadioListItem(title: String, modifier: Modifier = Modifier, trailing: @Composable () -> Unit, enabled: Boolean = true) {
    // When the row is disabled, it only dims its content through the alpha. The tap still works
    // wherever the caller's modifier puts it.
    CompositionLocalProvider(LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled) {
        // The caller's modifier comes before the padding, so a clickable on it covers the padded
        // area too.
        Row(modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.paddingS), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the title all the free width, which pushes the trailing control to
            // the row's end.
            Text(title, Modifier.weight(1f))
            trailing()
        }
    }
}
