/*
 * Draws text cut to a line limit.
 */
package text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** A long text cut at [maxLines]. */
@Composable
fun DescriptionText(text: String, modifier: Modifier, style: TextStyle, maxLines: Int) {
    // Ellipsis marks where the text was cut.
    Text(text, modifier, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
