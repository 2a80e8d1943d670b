package app.logout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.login.LoginDialog
import app.profile.ProfileEventSimple
import app.profile.ProfileViewModel
import app.profile.openLogin
import app.theme.Dimens
import auth.AuthApi
import cz.mitalor.app.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The log out: the user's session is ended at once, and a [forced] log out says that the session
 * expired. Signing in from here first ends the rest of the session (the card in the SDK, the push
 * token, the favourites, the cached profile and the card security); a forced log out leaves the push
 * token's registration alone, as the session that made it is gone. Back leaves as Sign in does.
 */
@Composable
fun SessionExpiredContent(forced: Boolean, requestId: String?, onNavigate: (String) -> Unit) {
    val authApi = koinInject<AuthApi>()
    val viewModel = koinViewModel<ProfileViewModel> { parametersOf(forced) }
    val event by viewModel.state.collectAsState()
    val dialog by viewModel.dialog.collectAsState()
    LaunchedEffect(Unit) { authApi.logOut(false) }
    LaunchedEffect(event) { event?.let { openLogin(it, viewModel, onNavigate, requestId.orEmpty()) } }
    // Back leaves as Sign in does: nothing of the ended session stays behind
    BackHandler { viewModel.state.value = ProfileEventSimple.Login }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        Column(
            modifier = Modifier.padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (forced) {
                Text(stringResource(R.string.session_expired_title), style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
                Text(stringResource(R.string.session_expired_text), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
            }
            Button(onClick = { viewModel.state.value = ProfileEventSimple.Login }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.session_expired_sign_in))
            }
        }
    }
    dialog?.let { LoginDialog(it) }
}
