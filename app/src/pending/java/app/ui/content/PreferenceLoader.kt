package app.ui.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the onboarding-completed flag and then runs [onCompleted] on the main thread; failures are logged.
 */
fun PreferenceLoader(
    host: SettingsHost,
    onCompleted: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        // The flag is written first, so onCompleted runs only if the write succeeds.
        host.preferencesRepository.store.setOnboardingCompleted(true)
        withContext(Dispatchers.Main) {
            onCompleted()
        }
    } catch (e: Exception) {
        // An exception from the write or from onCompleted ends up here and is not rethrown.
        Af.b_2.a.c(e)
    }
}
