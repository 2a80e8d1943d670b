package app.profile

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun loadProfile(viewModel: ProfileViewModel) {
    runCatching {
        // join() makes the state change wait until the logout job has finished.
        GlobalScope.launch {
            FcmTokenLogout(viewModel.skipUnregister, viewModel.profileRepository)()
        }.join()
    }.onSuccess {
        viewModel.state.value = ProfileEventSimple.Continue
    }.onFailure { Timber.e(it) }
}
