package app.profile

import app.push.logout.FcmTokenLogout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun loadProfile(viewModel: ProfileViewModel) {
    runCatching {
        // join() makes the state change wait until the logout job has finished.
        GlobalScope.launch {
            FcmTokenLogout(viewModel.profileRepository, viewModel.skipUnregister).run()
        }.join()
    }.onSuccess {
        viewModel.state.value = ProfileEventSimple.Continue
    }.onFailure { Timber.e(it) }
}
