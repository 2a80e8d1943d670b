/*
 * Preview placeholder that shows only an indeterminate Material 3 progress spinner.
 */
package app.security.auth

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun PreviewContent() {
    CircularProgressIndicator()
}
