/*
 * Turns a Dialog model into a Material AlertDialog. The title and the text appear only when their
 * resource ids are set. A BasicDialog gets its own confirm and dismiss buttons with their own
 * labels, and any other dialog gets a single OK button.
 */
package app.ui.compose2

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog

/** A dialog of the app: its title and text; a [BasicDialog] with its two buttons, any other with OK. */
@Composable
fun ShowDialog(dialog: Dialog) {
    AlertDialog(
        onDismissRequest = dialog.onDismissRequest,
        title = dialog.title?.let { { Text(stringResource(it)) } },
        text = dialog.text?.let { { Text(stringResource(it)) } },
        confirmButton = {
            if (dialog is BasicDialog) {
                TextButton(onClick = dialog.onConfirmRequest) { Text(stringResource(dialog.confirmButtonText)) }
            } else {
                // This OK button runs the same action as dismissing the dialog, so both ways out
                // end the same.
                TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(R.string.ok)) }
            }
        },
        dismissButton = (dialog as? BasicDialog)?.let { { TextButton(onClick = it.onDismissRequest) { Text(stringResource(it.dismissButtonText)) } } },
    )
}
