/*
 * Builds a suspend block that runs PreferenceLoader's save-then-callback work on the IO
 * dispatcher, off the caller's thread.
 */
package app.ui.content

import app.onboarding.OnboardingPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun PreferenceLoadLauncher(
    host: OnboardingPreferences,
    onCompleted: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, PreferenceLoader(host, onCompleted))
}
