/*
 * Shared building blocks of the login and registration screens: a scrolling screen frame, a text
 * field with an error line, a main button with progress and a dialog renderer. They hold no state
 * of their own except the scroll position; values and callbacks come from the calling screen's
 * view model. Error and dialog texts arrive as string resource ids and are resolved here with
 * stringResource.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.theme.Dimens
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog

/**
 * A screen of the login and registration flows: a back button (when [onBack] is given), a title
 * and the form below it, scrolling when it is taller than the screen.
 */
@Composable
fun LoginFormScreen(title: String?, onBack: (() -> Unit)?, content: @Composable () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // Scroll is applied before padding, so the padding scrolls along with the form rather than
        // framing a fixed viewport.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        ) {
            // A null onBack, as on LoginInitScreen, drops the button along with its spacing.
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.login_back))
                }
            }
            if (title != null) Text(title, style = MaterialTheme.typography.h5)
            content()
        }
    }
}

/** A text field with its label and, under it, the message of [error] (a string resource). */
@Composable
fun LoginField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    error: Int? = null,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    Column {
        // Only KeyboardType.Password masks the input, so CreateUserScreen's password field is
        // hidden and every other field shows its text. The error outline depends on error alone.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = { Text(label) },
            enabled = enabled,
            isError = error != null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            modifier = Modifier.fillMaxWidth(),
        )
        // The message is drawn under the field only when error is non-null; its id is looked up
        // with stringResource.
        if (error != null) Text(stringResource(error), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    }
}

/** The form's main button; while [isLoading] it shows progress and can't be pressed. */
@Composable
fun LoginButton(text: String, isLoading: Boolean, onClick: () -> Unit, enabled: Boolean = true) {
    // The button is enabled only if enabled is true and isLoading is false; enabled = true with
    // isLoading = true still gives a disabled button.
    Button(onClick = onClick, enabled = enabled && !isLoading, modifier = Modifier.fillMaxWidth()) {
        // The progress indicator replaces the label, so the button keeps its place while loading.
        if (isLoading) CircularProgressIndicator(color = MaterialTheme.colors.onPrimary) else Text(text)
    }
}

/**
 * Shows a view model's dialog: a [BasicDialog] with its two buttons, any other [Dialog] with one
 * button that dismisses it.
 */
@Composable
fun LoginDialog(dialog: Dialog) {
    // Title and text are optional resource ids, and a null one leaves that slot empty. Tapping
    // outside the dialog calls onDismissRequest.
    AlertDialog(
        onDismissRequest = dialog.onDismissRequest,
        title = dialog.title?.let { { Text(stringResource(it)) } },
        text = dialog.text?.let { { Text(stringResource(it)) } },
        confirmButton = {
            if (dialog is BasicDialog) {
                // A BasicDialog's confirm button runs onConfirmRequest with its own label, and a
                // dismiss button is added next to it.
                TextButton(onClick = dialog.onConfirmRequest) { Text(stringResource(dialog.confirmButtonText)) }
            } else {
                // Any other dialog gets one button with a fixed label, and that button only
                // dismisses.
                TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(R.string.string_7f1301cb)) }
            }
        },
        dismissButton = (dialog as? BasicDialog)?.let { { TextButton(onClick = it.onDismissRequest) { Text(stringResource(it.dismissButtonText)) } } },
    )
}
