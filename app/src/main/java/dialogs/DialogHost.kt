/*
 * Renders any app Dialog as a Material alert dialog.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog

/** Shows a [Dialog]: its title and text, with the buttons of a [BasicDialog] or an OK button. */
@Composable
fun DialogHost(dialog: Dialog) {
    // The title and text are shown only when their resource ids are non-null.
    AlertDialog(
        onDismissRequest = dialog.onDismissRequest,
        title = dialog.title?.let { { Text(stringResource(it)) } },
        text = dialog.text?.let { { Text(stringResource(it)) } },
        confirmButton = {
            if (dialog is BasicDialog) {
                // A BasicDialog confirms with its own callback and text, and it also gets a
                // dismiss button.
                TextButton(dialog.onConfirmRequest) { Text(stringResource(dialog.confirmButtonText)) }
            } else {
                // A plain Dialog gets one OK button, which does the same as dismissing the dialog.
                TextButton(dialog.onDismissRequest) { Text(stringResource(android.R.string.ok)) }
            }
        },
        dismissButton = (dialog as? BasicDialog)?.let { { TextButton(it.onDismissRequest) { Text(stringResource(it.dismissButtonText)) } } },
    )
}
