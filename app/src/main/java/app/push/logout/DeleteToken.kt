package app.push.logout

import app.push.TokenDeleteDependencies
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.tasks.await
import suspension.runCoroutine
import util.AppHelpers

/** Takes the device's push token off the signed in user's account at the back end. */
class DeleteToken(private val dependencies: TokenDeleteDependencies) {
    suspend fun run(): Result<*> {
        val token = runCoroutine { AppHelpers.getFirebaseMessaging().token.await() }
        return if (token is Result.Success) dependencies.repository.deleteToken(token.data) else token
    }
}
