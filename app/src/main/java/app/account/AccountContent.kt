/*
 * Draws the profile screen from a ScreenState: a scrolling column with a back bar on top, then,
 * inside padding, one of three contents picked by the state. Loaded shows the profile's fields and
 * four text buttons, each passing its click straight to a callback from the caller. LoadFailed
 * shows a retry that calls onRetry, and any other state shows a spinner. The screen keeps no state
 * of its own beyond the scroll position.
 */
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
import app.theme.Dimens
import cz.mitalor.app.R
import feature.home.ui.LoadFailed
import feature.home.ui.Loaded
import feature.home.ui.ScreenState

/**
 * The profile: the photo, name, e-mail, phone number and card of the signed in user, the ways to
 * change them and the link to delete the profile (on the web, [onDeleteProfileClick]).
 */
@Composable
fun AccountContent(
    screenState: ScreenState,
    onRetry: () -> Unit,
    navigateBack: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    onEditPasswordClick: () -> Unit,
    onChangeCardClick: () -> Unit,
    onDeleteProfileClick: () -> Unit,
) {
    // The back bar sits inside the scrolling column, so it scrolls away with the content instead
    // of staying pinned.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackTopBar(stringResource(R.string.profile_title), navigateBack)
        Column(Modifier.padding(Dimens.spacing)) {
            when (screenState) {
                is Loaded -> {
                    val profile = screenState.profile
                    // The photo is drawn only when the profile has one. Without it, nothing takes
                    // its place and the name moves up.
                    profile.image?.let { Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(96.dp)) }
                    val data = profile.isicProfile
                    Text(data.cardholderName, style = MaterialTheme.typography.h6)
                    Text(data.emailAddress)
                    data.institutionName?.let { Text(it) }
                    // A missing phone number or card number still gives a Text with an empty
                    // string rather than no row, so the rows below keep their order.
                    Text(data.phoneNumber.orEmpty())
                    Text(data.isicCard?.isicNumber.orEmpty())
                    TextButton(onEditPhoneNumberClick) { Text(stringResource(R.string.profile_change_phone)) }
                    TextButton(onEditPasswordClick) { Text(stringResource(R.string.change_password)) }
                    TextButton(onChangeCardClick) { Text(stringResource(R.string.profile_change_card)) }
                    TextButton(onDeleteProfileClick) { Text(stringResource(R.string.profile_delete)) }
                }
                // LoadFailed is matched by equality as an object, not with is, so only that one
                // instance takes this branch.
                LoadFailed -> RetryContent(onRetry)
                else -> CircularProgressIndicator()
            }
        }
    }
}
