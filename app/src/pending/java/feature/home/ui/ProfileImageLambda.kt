/*
 * Draws each home screen snackbar as an IconSnackbar with a fixed icon resource.
 */
package feature.home.ui

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import app.layout.IconSnackbar

internal val HomeSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    IconSnackbar(data, iconRes = 2131165383)
}
