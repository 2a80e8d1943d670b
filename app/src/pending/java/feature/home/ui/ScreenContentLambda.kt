/*
 * Builds the body of the home scaffold. An error view with a retry action or the profile content
 * is chosen from the profile state, and other states draw nothing. A clickable box and the
 * snackbar host are placed after it. The text callback given to the content first stores the text
 * through the platform helper. It then launches a snackbar with the supplied message on the given
 * scope.
 */
package feature.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.layout.ClickableBox
import app.theme.Dimens
import app.ui.error.ErrorContent
import app.ui.support.PlatformHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun homeScreenContent(
    profileState: ProfileUiState,
    onRetryClick: () -> Unit,
    onProfileClick: () -> Unit,
    onEditProfileClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onSignInClick: () -> Unit,
    onRefreshClick: () -> Unit,
    scaffoldState: ScaffoldState,
    textInput: PlatformHelper,
    scope: CoroutineScope,
    message: String,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        when (profileState) {
            ProfileError -> ErrorContent(Modifier.align(Alignment.Center), onRetryClick)
            is ProfileLoaded, ProfileLoading -> {
                // While loading, a placeholder profile is shown with the loading flag set. Once
                // loaded, the real profile is shown.
                val isLoading = profileState is ProfileLoading
                val profile = (profileState as? ProfileLoaded)?.profile
                ProfileContent(
                    profile ?: placeholderProfile(),
                    isLoading,
                    { text: String ->
                        textInput.setText(text)
                        scope.launch(block = showSnackbarAction(scaffoldState, message))
                    },
                    onProfileClick,
                    onEditProfileClick,
                    onLearnMoreClick,
                    onRegisterClick,
                    onSignInClick,
                    onRefreshClick
                )
            }
            else -> {}
        }
        // Children of Box draw in order, so this box lies over the content, kept clear of the
        // bottom bar by its padding.
        ClickableBox(Modifier.padding(bottom = Dimens.bottomBarHeight), true)
        // The snackbar host is added last, so snackbars draw over everything at the bottom centre.
        SnackbarHost(scaffoldState.snackbarHostState, Modifier.align(Alignment.BottomCenter), HomeSnackbar)
    }
}
