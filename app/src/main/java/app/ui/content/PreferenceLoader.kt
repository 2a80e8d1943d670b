package app.ui.content

import app.onboarding.OnboardingPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Stores the onboarding-completed flag and then runs [onCompleted] on the main thread; failures are logged.
 */
internal fun PreferenceLoader(
    host: OnboardingPreferences,
    onCompleted: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        // The flag is written first, so onCompleted runs only if the write succeeds.
        host.setOnboardingShown()
        withContext(Dispatchers.Main) {
            onCompleted()
        }
    } catch (e: Exception) {
        // An exception from the write or from onCompleted ends up here and is not rethrown.
        Timber.e(e)
    }
}
