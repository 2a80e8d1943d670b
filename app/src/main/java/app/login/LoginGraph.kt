package app.login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.auth.AuthViewModel
import app.signin.SignInForm
import country.select.CountryPicker
import contact.ContactUsScreen
import contact.LoginSupportScreen
import country.select.CountrySelectScreen
import org.koin.androidx.compose.koinViewModel

/**
 * The routes of the login flow (the login NavHost of app/layout/FlowLambda, case 1): the entry,
 * sign in, registration, support and contact, country selection and the forgotten password.
 */
fun NavGraphBuilder.loginGraph(
    model: AuthViewModel,
    controller: NavHostController,
    onSignInSuccessful: () -> Unit,
    registrationData: Pair<String?, String?>,
) {
    composable("login/init") { LoginInitScreen(model, controller) }
    composable("login/sign_in") {
        SignInForm(
            onBack = controller::navigateUp,
            onSignedIn = onSignInSuccessful,
            onForgotPassword = { controller.navigate("login/forgotten_password") },
            onRegister = { controller.navigate("login/register") },
        )
    }
    composable("login/register") {
        RegistrationScreen(onBack = controller::navigateUp, onUserActivated = onSignInSuccessful, registrationData = registrationData)
    }
    composable("login/support") {
        LoginSupportScreen(onBack = controller::navigateUp, onContactUs = { controller.navigate("login/support/contact_us") })
    }
    composable("login/support/contact_us") { ContactUsScreen(onBack = controller::navigateUp) }
    composable("login/select_country") {
        // the guest goes on once a country is stored
        CountrySelectScreen(koinViewModel<CountryPicker>(), onBack = controller::navigateUp, onSelected = model::continueAsGuest)
    }
    composable("login/forgotten_password") { ForgottenPasswordScreen(onBack = controller::navigateUp) }
}
