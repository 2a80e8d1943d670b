/*
 * Draws a title as one Text in the theme's h5 style, with the caller's modifier applied.
 */
package app.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A menu's title at its top. */
@Composable
fun MenuHeader(modifier: Modifier, title: String) {
    Text(title, modifier, style = MaterialTheme.typography.h5)
}
