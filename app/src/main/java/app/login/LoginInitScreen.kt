/*
 * The first screen of the login flow, with four buttons: three navigate within the login
 * NavController, and one calls the view model to continue as a guest.
 */
package app.login

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.auth.AuthViewModel
import cz.mitalor.app.R

/**
 * The login entry: sign in, register, continue as a guest, or ask for help.
 */
@Composable
fun LoginInitScreen(model: AuthViewModel, controller: NavController) {
    // There is no back button, since the flow starts here.
    LoginFormScreen(title = stringResource(R.string.login_init_title), onBack = null) {
        // isLoading is fixed to false, so this button is always enabled.
        LoginButton(stringResource(R.string.login_init_sign_in), isLoading = false, onClick = { controller.navigate("login/sign_in") })
        OutlinedButton(onClick = { controller.navigate("login/register") }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_init_register))
        }
        // The guest choice goes straight to model.continueAsGuest without navigating.
        TextButton(onClick = model::continueAsGuest, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_init_guest))
        }
        TextButton(onClick = { controller.navigate("login/support") }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.login_init_support))
        }
    }
}
