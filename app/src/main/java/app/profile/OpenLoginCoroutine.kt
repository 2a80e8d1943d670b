package app.profile

import androidx.lifecycle.viewModelScope
import app.profile.ProfileEvent
import cz.mitalor.core.network.domain.model.LoggedUserType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Passes the argument on for a continue event; for a login event a guest session is
 * logged out, otherwise the stored data is cleared first.
 */
internal fun openLogin(
    event: ProfileEvent,
    viewModel: ProfileViewModel,
    onOpenEvent: (String) -> Unit,
    eventArgument: String
) {
    // Events other than Continue and Login are ignored.
    when (event) {
        ProfileEventSimple.Continue -> onOpenEvent(eventArgument)
        ProfileEventSimple.Login -> when (viewModel.loggedUserType.value) {
            // GlobalScope keeps the guest logout running after the view model is cleared.
            LoggedUserType.GUEST -> GlobalScope.launch {
                loadProfile(viewModel)
            }
            else -> viewModel.viewModelScope.launch {
                showError(viewModel)
            }
        }
        else -> Unit
    }
}
