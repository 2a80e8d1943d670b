package app.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth.AuthNavigationAction
import app.auth.SignInCheckAction
import app.auth.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The login feature: sign in, registration or continuing as a guest. A user who is signed in
 * already goes on at once; [subScreen] opens sign in or registration directly.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SignInScreen(
    subScreen: SignInSubScreen?,
    onSignInSuccessful: () -> Unit,
    onContinueAsGuest: () -> Unit,
    onAlreadySignedIn: () -> Unit,
    hideSplashScreen: () -> Unit,
    registrationData: Pair<String?, String?>,
) {
    val viewModel = koinViewModel<SignInViewModel> { parametersOf(subScreen) }
    val navController = rememberNavController()
    val checking = viewModel.isReady()
    LaunchedEffect(checking, SignInCheckAction(viewModel, hideSplashScreen, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(
        viewModel.getState(),
        AuthNavigationAction(viewModel, onAlreadySignedIn, onContinueAsGuest, navController, null) as suspend CoroutineScope.() -> Unit,
    )
    // The content appears only once the check is over.
    if (!viewModel.isReady()) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
            NavHost(navController = navController, startDestination = "login/init") {
                loginGraph(viewModel, navController, onSignInSuccessful, registrationData)
            }
        }
    }
}
