package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable [content] from code in its compiled form, which holds the composer itself.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.content(changed: Int = 0, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, changed)
}
