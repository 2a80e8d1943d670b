/*
 * Shows the password reset form and leaves the screen when its view model reports the last step.
 * The view model supplies the form state and the step, and the edits and the send tap go back to
 * it.
 */
package app.login

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.discounts.adapters.BaseViewModel
import app.discounts.adapters.ForgottenPasswordStep
import cz.mitalor.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * Asks for a password reset e-mail (the form of app/discounts/adapters/ForgottenPasswordContent):
 * the e-mail field and the send button; the screen closes once the confirmation is dismissed.
 */
@Composable
fun ForgottenPasswordScreen(onBack: () -> Unit) {
    val viewModel = koinViewModel<BaseViewModel>()
    val step = viewModel.getAuthState()
    // Keyed on the step, so the check runs again only when getAuthState returns a value unequal to
    // the last one.
    LaunchedEffect(step) {
        if (step.consume() == ForgottenPasswordStep.Finished) onBack()
    }
    val state = viewModel.getFormState()
    LoginFormScreen(title = null, onBack = onBack) {
        Text(stringResource(R.string.string_7f1303a6), style = MaterialTheme.typography.body1)
        // The field is disabled while a request is loading.
        LoginField(
            stringResource(R.string.string_7f1303f9), state.email, viewModel::setEmail, state.emailError,
            enabled = !state.isLoading, keyboardType = KeyboardType.Email,
        )
        // Sends the e-mail as drawn in this composition.
        LoginButton(stringResource(R.string.string_7f130254), state.isLoading, { viewModel.submit(state.email) })
    }
    state.dialog?.let { LoginDialog(it) }
}
