package app.versioncheck

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.event.NavigationDispatcher
import app.routes.Route
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import version.VersionCheckViewModel

/**
 * Runs the version check: an outdated version leads to the update screen, otherwise a signed in
 * user goes on with [onSignedIn] and anyone else with [onNotSignedIn].
 */
@Composable
fun checkAppVersion(onSignedIn: () -> Unit, onNotSignedIn: () -> Unit) {
    val viewModel = koinViewModel<VersionCheckViewModel>()
    val navigator = koinInject<NavigationDispatcher>()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state) {
        when (state) {
            null -> viewModel.check()
            VersionCheckViewModel.Result.UpdateNeeded ->
                navigator.navigate(Route("feature_versioncheck/updateNeeded"), true, "feature_versioncheck/blank", true)
            VersionCheckViewModel.Result.SignedIn -> onSignedIn()
            VersionCheckViewModel.Result.NotSignedIn -> onNotSignedIn()
        }
    }
}
