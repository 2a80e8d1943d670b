/*
 * Composes everything around showing the card from one AuthViewModel. This includes collectors
 * keyed on the show-card event and on the launch state, the dialog for choosing a card security,
 * the password or biometric confirmation, two alert dialog slots and a progress overlay. Each part
 * reads a view model getter, so what shows follows that state on recomposition. The user's answers
 * go back through onAuthResult, onAuthMethodRequested and the dialogs' own callbacks, and refusals
 * and cancellations arrive as AuthResult values.
 */
package app.security.auth

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.Dialog
import app.analytics.EventTracker
import app.auth.state.AuthFlowController
import app.auth.state.CardSecurityScreen
import app.card.CredentialsStore
import app.event.Event
import biometric.BiometricAuthCallback
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.BasicDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.cyralin.sdk.virtualid.model.LaunchParameters
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Shows the card when [showCardEvent] asks for it: the card is checked, the card security asked
 * for (chosen first when none is), and the SDK's card screen opened through [launcher].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShowCardContent(showCardEvent: MutableStateFlow<Event<Boolean>>, launcher: ActivityResultLauncher<LaunchParameters>) {
    val viewModel = koinViewModel<AuthViewModel>()
    val tracker = koinInject<EventTracker>()
    val event by showCardEvent.collectAsState()
    // The collector object is cast to the suspend block that LaunchedEffect takes. Keyed on the
    // collected event, it starts over for every new Event in showCardEvent.
    LaunchedEffect(event, IsicCardEventCollector(tracker, viewModel, showCardEvent, null) as suspend CoroutineScope.() -> Unit)
    val launchState = viewModel.launchState
    // Keyed on the launch state, so this collector runs again for each new launch Event. The
    // launcher is passed with its type widened to Any.
    LaunchedEffect(launchState, DialogStateCollector(viewModel, launcher as ActivityResultLauncher<Any>, null) as suspend CoroutineScope.() -> Unit)

    if (viewModel.isAuthInProgress) {
        // No card security yet: it is chosen first, then asked for.
        val controller = koinInject<AuthFlowController>()
        // Read on each composition. The effect below calls onAuthMethodRequested once for each new
        // non-null choice.
        val chosen = controller.selectedMethod.value
        LaunchedEffect(chosen) { if (chosen != null) viewModel.onAuthMethodRequested() }
        // Dismissing the card security dialog ends the confirmation as Canceled.
        Dialog(onDismissRequest = { viewModel.onAuthResult(AuthResult.Canceled) }) {
            Surface { CardSecurityScreen() }
        }
    }
    // With no action, neither confirmation is composed.
    when (viewModel.confirmAction) {
        ConfirmAction.ConfirmWithPassword -> PasswordDialog(viewModel)
        ConfirmAction.ConfirmWithBiometrics -> BiometricConfirmation(viewModel)
        null -> Unit
    }
    // A BasicDialog gets its own confirm and dismiss buttons and texts. Any other Dialog gets a
    // single OK button that dismisses it.
    viewModel.dialog?.let { dialog ->
        val basic = dialog as? BasicDialog
        AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            text = dialog.text?.let { { Text(stringResource(it)) } },
            confirmButton = {
                TextButton(onClick = basic?.onConfirmRequest ?: dialog.onDismissRequest) {
                    Text(stringResource(basic?.confirmButtonText ?: R.string.ok))
                }
            },
            dismissButton = basic?.let { { TextButton(onClick = it.onDismissRequest) { Text(stringResource(it.dismissButtonText)) } } },
        )
    }
    // A second dialog slot, always a BasicDialog, composed independently of the one above.
    viewModel.basicDialog?.let { dialog ->
        AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            text = dialog.text?.let { { Text(stringResource(it)) } },
            confirmButton = { TextButton(onClick = dialog.onConfirmRequest) { Text(stringResource(dialog.confirmButtonText)) } },
            dismissButton = { TextButton(onClick = dialog.onDismissRequest) { Text(stringResource(dialog.dismissButtonText)) } },
        )
    }
    // A centered spinner fills the available space while the view model is processing.
    if (viewModel.isProcessing) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** Asks for the app password: the password the user signs in with. */
@Composable
private fun PasswordDialog(viewModel: AuthViewModel) {
    val credentialsStore = koinInject<CredentialsStore>()
    // Remembered, so the typed text survives recomposition but starts empty whenever the dialog
    // enters composition again.
    val password = remember { mutableStateOf("") }
    // The password is checked locally through CredentialsStore. A match invokes ResultCallback
    // with 0, a mismatch ends as Failed, and cancel or dismiss end as Canceled.
    AlertDialog(
        onDismissRequest = { viewModel.onAuthResult(AuthResult.Canceled) },
        title = { Text(stringResource(R.string.card_password_title)) },
        text = {
            Column {
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { Text(stringResource(R.string.card_password_hint)) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (credentialsStore.checkPassword(password.value)) ResultCallback(0, viewModel).invoke()
                else viewModel.onAuthResult(AuthResult.Failed)
            }) { Text(stringResource(R.string.card_password_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = { viewModel.onAuthResult(AuthResult.Canceled) }) { Text(stringResource(R.string.card_password_cancel)) }
        },
    )
}

/** Asks for the device's biometrics. */
@Composable
private fun BiometricConfirmation(viewModel: AuthViewModel) {
    val context = LocalContext.current
    // The strings are resolved here because stringResource is composable and cannot be called
    // inside the coroutine below.
    val title = stringResource(R.string.card_security_title)
    val cancel = stringResource(R.string.card_password_cancel)
    // Keyed on the view model, so the prompt is shown once while this confirmation stays composed.
    // The negative button and two of the callback's four handlers end as Canceled; one handler
    // gives Success and one gives Failed.
    LaunchedEffect(viewModel) {
        // Callbacks run on the main thread through the context's main executor.
        val executor = context.mainExecutor
        BiometricPrompt.Builder(context)
            .setTitle(title)
            .setNegativeButton(cancel, executor) { _, _ -> viewModel.onAuthResult(AuthResult.Canceled) }
            .build()
            .authenticate(
                CancellationSignal(),
                executor,
                BiometricAuthCallback(
                    { viewModel.onAuthResult(AuthResult.Canceled) },
                    { viewModel.onAuthResult(AuthResult.Success) },
                    { viewModel.onAuthResult(AuthResult.Canceled) },
                    { viewModel.onAuthResult(AuthResult.Failed) },
                ),
            )
    }
}
