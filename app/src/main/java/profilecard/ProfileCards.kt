package profilecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.discounts.ui3.CardStatus
import app.theme.Dimens
import cz.mitalor.app.R

/** The card has expired. */
object Expired : CardStatus()

/** The header that a guest sees: register a card, or sign in. */
@Composable
fun GuestHeader(modifier: Modifier, onPrimaryClick: () -> Unit, onSignIn: () -> Unit, background: Color) {
    Column(modifier.fillMaxWidth().background(background).padding(Dimens.spacing), verticalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
        Text(stringResource(R.string.home_guest_title), color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h6)
        Button(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.home_guest_register)) }
        OutlinedButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.home_guest_sign_in)) }
    }
}

/** The profile could not be loaded: a message and a retry. */
@Composable
fun ProfileLoadingError(onRetry: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
        Text(stringResource(R.string.home_profile_error), color = MaterialTheme.colors.onPrimary)
        Button(onClick = onRetry) { Text(stringResource(R.string.home_retry)) }
    }
}
