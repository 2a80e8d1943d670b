/*
 * Suspend function object: on invocation it passes the sign-in view model's settings to
 * AppOpenedTracker and runs its track call through CoroutineRunner.execute.
 */
package app.auth

import app.session2.AppOpenedTracker
import suspension.CoroutineRunner
import kotlinx.coroutines.CoroutineScope

class DataRefreshCoroutine(
    private val owner: SignInViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = owner.settings
        CoroutineRunner.execute { AppOpenedTracker(tracker).track() }
    }
}
