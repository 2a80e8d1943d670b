package app.profile

import androidx.lifecycle.ViewModel
import app.isic2.IsicSdkInitializer
import app.push.logout.ProfileRepository
import app.session2.LoggedUserResolver
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.flow.MutableStateFlow

/** What the log out screen asks for (log the user out) and what it is told (go on). */
sealed interface ProfileEvent

enum class ProfileEventSimple : ProfileEvent { Login, Continue }

/**
 * The log out: [openLogin] ends the session (a signed in user's card in the SDK first), then the
 * screen goes on. A [skipUnregister] log out leaves the push token's registration alone.
 */
class ProfileViewModel(
    val skipUnregister: Boolean,
    val profileRepository: ProfileRepository,
    loggedUserResolver: LoggedUserResolver,
    val isicSdkInitializer: IsicSdkInitializer,
) : ViewModel() {
    val loggedUserType = MutableStateFlow(loggedUserResolver.resolveUserType())
    val state = MutableStateFlow<ProfileEvent?>(null)
    val dialog = MutableStateFlow<Dialog?>(null)

    fun hideDialog() {
        dialog.value = null
    }
}
