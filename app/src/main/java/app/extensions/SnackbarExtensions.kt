package app.extensions

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

/** Shows [text] in the snackbar for the long time. */
suspend fun SnackbarHostState.showLongText(text: String) {
    showSnackbar(text, duration = SnackbarDuration.Long)
}
