/*
 * Draws the sign in screen from SignInViewModel's state and sends its events back to the view
 * model or out through the callbacks. The view model comes from Koin. The e-mail field gets a
 * StringCallback of kind 0 and the password field one of kind 1. The button calls onSignInClicked,
 * and a Finished status leads to onSignedIn. While the state is loading, both fields are disabled.
 * A general dialog and a no-account dialog are drawn over the form whenever the state asks for
 * them.
 */
package app.signin

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.login.LoginButton
import app.login.LoginDialog
import app.login.LoginField
import app.login.LoginFormScreen
import cz.mitalor.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * The sign in form (the screen of app/signin/SignInScreenContent, kind 0): e-mail, password, the
 * sign in button and the forgotten password link. An e-mail without an account offers
 * registration.
 */
@Composable
fun SignInForm(onBack: () -> Unit, onSignedIn: () -> Unit, onForgotPassword: () -> Unit, onRegister: () -> Unit) {
    val viewModel = koinViewModel<SignInViewModel>()
    val status = viewModel.status
    // The effect is keyed on the status object, so it runs again only when the view model exposes
    // a new one, and it navigates only when the consumed value is Finished.
    LaunchedEffect(status) {
        if (status.consume() == SignInStatus.Finished) onSignedIn()
    }
    val state = viewModel.state
    LoginFormScreen(title = stringResource(R.string.string_7f1303e1), onBack = onBack) {
        LoginField(
            stringResource(R.string.sign_in_input_hint_email), state.email, StringCallback(viewModel, 0),
            state.emailError, enabled = !state.isLoading, keyboardType = KeyboardType.Email,
        )
        LoginField(
            stringResource(R.string.sign_in_input_hint_pass), state.password, StringCallback(viewModel, 1),
            state.passwordError, enabled = !state.isLoading, keyboardType = KeyboardType.Password,
        )
        // The button reuses the screen's title string as its label and also receives the loading
        // flag.
        LoginButton(stringResource(R.string.string_7f1303e1), state.isLoading, viewModel::onSignInClicked)
        TextButton(onClick = onForgotPassword) { Text(stringResource(R.string.string_7f130300)) }
    }
    // The state's dialog is drawn separately from the no-account dialog below, so both can be open
    // at the same time.
    state.dialog?.let { LoginDialog(it) }
    // On registering, the dialog is cleared through hideDialogs before onRegister runs, so the
    // flag is no longer set when the user comes back. Dismissing the dialog or pressing the other
    // button only clears it.
    if (state.invalidEmailResponse) {
        AlertDialog(
            onDismissRequest = viewModel::hideDialogs,
            text = { Text(stringResource(R.string.sign_in_no_account)) },
            confirmButton = {
                TextButton(onClick = { viewModel.hideDialogs(); onRegister() }) { Text(stringResource(R.string.login_init_register)) }
            },
            dismissButton = { TextButton(onClick = viewModel::hideDialogs) { Text(stringResource(R.string.string_7f1301cb)) } },
        )
    }
}
