/*
 * Builds a suspend block that shows the given message in the scaffold's snackbar. Launching it
 * suspends until that snackbar is dismissed.
 */
package feature.home.ui

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

internal fun showSnackbarAction(
    scaffoldState: ScaffoldState,
    message: String
): suspend CoroutineScope.() -> Unit = {
    scaffoldState.snackbarHostState.showSnackbar(message)
}
