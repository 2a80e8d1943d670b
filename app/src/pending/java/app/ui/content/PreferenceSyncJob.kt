package app.ui.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Suspends until the flag flow emits, then returns only that first value.
 */
fun PreferenceSyncJob(
    host: SettingsHost
): suspend CoroutineScope.() -> Boolean = {
    host.preferencesRepository.store.onboardingCompleted.first()
}
