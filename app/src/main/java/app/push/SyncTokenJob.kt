/*
 * Fetches the current Firebase Messaging token, then sends it to the repository only if the
 * session is a logged-in USER.
 */
package app.push

import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.network.domain.model.Result
import errors.ResultErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import suspension.runCoroutine
import util.AppHelpers

class SyncTokenJob(private val dependencies: TokenDeleteDependencies) {

    suspend operator fun invoke(scope: CoroutineScope): Result<*> {
        val tokenResult = runCoroutine {
            AppHelpers.getFirebaseMessaging()
                .token
                .await()
        }
        // A failed fetch goes to the error handler and is returned unchanged, so the session is
        // not checked in that case.
        if (tokenResult !is Result.Success) {
            ResultErrorHandler.handle(tokenResult)
            return tokenResult
        }

        return if (dependencies.userSession.resolveUserType() != LoggedUserType.USER) {
            // Unlike SendTokenJob, a non-USER session is an error here.
            Result.OtherError(IllegalStateException("User not logged."))
        } else {
            dependencies.repository.sendToken(tokenResult.data)
        }
    }
}
