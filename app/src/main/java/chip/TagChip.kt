/*
 * Draws a tag as a rounded chip with a primary-coloured outline, and the whole surface runs
 * onClick.
 */
package chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tag that searches for the providers with it. */
@Composable
fun TagChip(tag: String, onClick: () -> Unit) {
    Surface(Modifier.clickable(onClick = onClick), RoundedCornerShape(16.dp), border = BorderStroke(1.dp, MaterialTheme.colors.primary)) {
        // The 12 by 6 dp inner padding and the 16 dp corner radius give the chip its pill shape
        // around the body2 text.
        Text(tag, Modifier.padding(12.dp, 6.dp), style = MaterialTheme.typography.body2)
    }
}
