/*
 * Sends the push token to the repository only when the session resolves to a logged-in USER, and
 * otherwise logs the skip.
 */
package app.push

import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.network.domain.model.Result
import timber.log.Timber

class SendTokenJob(
    private val dependencies: TokenSendDependencies,
    private val token: String,
) {

    suspend operator fun invoke() = when (dependencies.userSession.resolveUserType()) {
        LoggedUserType.USER -> dependencies.repository.sendToken(token)
        else -> {
            Timber.d("Token sending skipped -> user isn't logged in")
            // A skipped send is reported as success, so callers see no error for non-USER
            // sessions.
            Result.Success(Unit)
        }
    }

}
