package app.security.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthViewModelImpl.loadTheme() {
    // Runs the sync on the IO dispatcher; the caller suspends until it finishes.
    withContext(Dispatchers.IO) {
        appRouter.syncVirtualId()
    }
}
