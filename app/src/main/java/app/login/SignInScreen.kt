package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The login feature: sign in, registration or continuing as a guest.
 */
@Composable
fun SignInScreen(
    subScreen: SignInSubScreen?,
    onSignInSuccessful: () -> Unit,
    onContinueAsGuest: () -> Unit,
    onAlreadySignedIn: () -> Unit,
    hideSplashScreen: () -> Unit,
    registrationData: Pair<String?, String?>,
) {
    LaunchedEffect(Unit) { hideSplashScreen() }
}
