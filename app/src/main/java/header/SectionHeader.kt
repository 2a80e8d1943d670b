/*
 * Draws a list section's title as subtitle2 text, with Dimens.horizontalPadding at its sides and
 * Dimens.paddingS above and below.
 */
package header

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** The title of a section of a list. */
@Composable
fun SectionHeader(text: String) {
    Text(text, Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.paddingS), style = MaterialTheme.typography.subtitle2)
}
