package app.profile

import app.push.logout.FcmTokenLogout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun loadProfile(viewModel: ProfileViewModel) {
    runCatching {
        // await() makes the state change wait until the logout job has finished.
        GlobalScope.async {
            FcmTokenLogout(viewModel.profileRepository, viewModel.skipUnregister).run()
        }.await()
    }.onSuccess {
        viewModel.state.value = ProfileEventSimple.Continue
    }.onFailure { Timber.e(it) }
}
