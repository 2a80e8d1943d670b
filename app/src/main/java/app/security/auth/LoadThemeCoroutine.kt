/*
 * Syncs the virtual ID on the IO dispatcher and wraps that call as a launchable suspend function.
 * Unlike applyLaunchParameters, it catches no exceptions, so they reach the launching scope.
 */
package app.security.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthViewModelImpl.loadTheme() {
    withContext(Dispatchers.IO) {
        appRouter.syncVirtualId()
    }
}

/** The coroutine that the view model launches after a password reset. */
internal class LoadThemeCoroutine(
    private val viewModel: AuthViewModelImpl,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadTheme()
}
