package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discounts.ui3.RetryContent
import app.more.BackTopBar
import app.profile.ProfileUiState
import app.theme.Dimens
import cz.mitalor.app.R

/**
 * The profile: the photo, name, e-mail, phone number and card of the signed in user, the ways to
 * change them and the link to delete the profile (on the web, [openInBrowser]).
 */
@Composable
fun AccountContent(
    uiState: ProfileUiState,
    onRetry: () -> Unit,
    navigateBack: () -> Unit,
    openUri: (String) -> Unit,
    openInBrowser: (String) -> Unit,
    showMessage: (String) -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    onEditPasswordClick: () -> Unit,
    onChangeCardClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackTopBar(stringResource(R.string.profile_title), navigateBack)
        val profile = uiState.profile
        Column(Modifier.padding(Dimens.spacing)) {
            when {
                profile != null -> {
                    profile.image?.let { Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(96.dp)) }
                    val data = profile.isicProfile
                    Text(data.cardholderName, style = MaterialTheme.typography.h6)
                    Text(data.emailAddress)
                    data.institutionName?.let { Text(it) }
                    Text(data.phoneNumber.orEmpty())
                    Text(data.isicCard?.isicNumber.orEmpty())
                    TextButton(onEditPhoneNumberClick) { Text(stringResource(R.string.profile_change_phone)) }
                    TextButton(onEditPasswordClick) { Text(stringResource(R.string.change_password)) }
                    TextButton(onChangeCardClick) { Text(stringResource(R.string.profile_change_card)) }
                    TextButton({ openInBrowser(DELETE_PROFILE_URL) }) { Text(stringResource(R.string.profile_delete)) }
                }
                uiState.isError -> RetryContent(onRetry)
                else -> CircularProgressIndicator()
            }
        }
    }
}

/** The web page where a user deletes the profile (as the More tab's link opens it). */
private const val DELETE_PROFILE_URL = "https://www.cardservice.example/delete-profile"
