/*
 * Draws a section's title row, with an optional text action at the end.
 */
package section

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section's title, with an action at its end when one is given. */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier, action: String? = null, onAction: (() -> Unit)? = null) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The title's weight takes the free width, which pushes the action to the end.
        Text(title, Modifier.weight(1f).padding(vertical = 8.dp), style = MaterialTheme.typography.h6)
        // Both the label and the handler are needed. If either is null, only the title shows.
        if (action != null && onAction != null) TextButton(onAction) { Text(action) }
    }
}
