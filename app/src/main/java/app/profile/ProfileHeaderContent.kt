/*
 * Composable that fills all available space with only an indeterminate circular progress
 * indicator.
 */
package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ProfileHeaderContent() {
    // fillMaxSize with Center alignment keeps the spinner in the middle of whatever space the
    // caller gives.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
