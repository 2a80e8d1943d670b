/*
 * Fills all of the available space with a Surface in the theme's background colour, so a screen
 * follows light and dark themes. Surface also gives its content the matching content colour.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's surface in the theme's background colour.
 */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background, content = content)
}
