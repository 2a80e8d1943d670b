package app.logout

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import auth.AuthApi
import cz.mitalor.app.R
import org.koin.compose.koinInject

/**
 * The log out: the user's session is ended at once, and a [forced] log out says that the session
 * expired. The user goes on to sign in from here.
 */
@Composable
fun SessionExpiredContent(forced: Boolean, requestId: String?, onNavigate: () -> Unit) {
    val authApi = koinInject<AuthApi>()
    LaunchedEffect(Unit) { authApi.logOut(false) }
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
            Button(onClick = onNavigate, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.session_expired_sign_in))
            }
        }
    }
}
