/*
 * Builds a suspend block returning the first value emitted by the onboarding-shown flow.
 */
package app.ui.content

import app.onboarding.OnboardingPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal fun PreferenceSyncJob(
    host: OnboardingPreferences
): suspend CoroutineScope.() -> Boolean = {
    host.onboardingShown.first()
}
