/*
 * A Material Button that holds a single Text; the caller supplies the modifier, and enabled
 * defaults to true.
 */
package button

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen's main action. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier, text: String, enabled: Boolean = true) {
    Button(onClick, modifier, enabled) { Text(text) }
}
