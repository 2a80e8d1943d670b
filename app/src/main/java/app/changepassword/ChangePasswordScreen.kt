/*
 * Draws the change-password screen from the view model's ScreenState, inside a scaffold with a
 * back bar. On entry it resets the view model once, then shows the form with its dialogs, a retry
 * for a failed send, or a spinner. Field edits and the submit go straight to the view model. The
 * screen leaves through the back bar or by dismissing state.dialog.
 */
package app.changepassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.more.BackTopBar
import app.theme.Dimens
import app.ui.compose2.ShowDialog
import cz.mitalor.core.ui.domain.model.copy
import cz.mitalor.feature.more.R
import org.koin.androidx.compose.koinViewModel
import y2.LoadingErrorContent

/**
 * Change password: the current password, the new one twice. A rule that the new password breaks,
 * or a refused current password, shows in a dialog; the password-changed dialog leads back.
 */
@Composable
fun ChangePasswordScreen(navigateBack: () -> Unit) {
    val viewModel = koinViewModel<AbstractChangePasswordViewModel>()
    // Keyed on the view model, so the reset runs once per view model instance rather than on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.resetState() }
    // The state is read directly during composition, so the screen changes only when this read is
    // observed by Compose.
    val state = viewModel.getState()
    Scaffold(topBar = { BackTopBar(stringResource(R.string.change_password_title), navigateBack) }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // PasswordChangeRequest, a failed send, shows a retry that calls submit again.
            // LoadingState and any other subclass show a spinner.
            when (state) {
                is Loaded -> {
                    // Both dialogs can show at the same time.
                    state.errorDialog?.let { ShowDialog(it) }
                    // Only this dialog gets its onDismissRequest replaced with navigateBack, so
                    // dismissing it leaves the screen. The error dialog keeps its own handler.
                    state.dialog?.let { ShowDialog(it.copy(onDismissRequest = navigateBack)) }
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
                        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                    ) {
                        PasswordField(state.paswords.oldPassword, R.string.current_password, viewModel::updateOldPassword)
                        PasswordField(state.paswords.newPassword, R.string.new_password, viewModel::updateNewPassword)
                        PasswordField(state.paswords.confirmPassword, R.string.confirm_new_password, viewModel::updateConfirmPassword)
                        // The button is enabled once all three fields are non-empty. Whether the
                        // new and confirmed passwords match is not checked here.
                        Button(onClick = viewModel::submit, enabled = state.paswords.isValid, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.change_password))
                        }
                    }
                }
                is PasswordChangeRequest -> LoadingErrorContent(viewModel::submit)
                else -> CircularProgressIndicator(Modifier.padding(Dimens.screenPadding))
            }
        }
    }
}

/**
 * A one-line outlined field whose text is masked with dots. The label is a string resource id.
 */
@Composable
private fun PasswordField(value: String, label: Int, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
    )
}
