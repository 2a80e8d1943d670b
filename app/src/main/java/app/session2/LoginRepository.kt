/*
 * Signs a user in with a password grant and saves the private-scope credentials, the password and
 * a non-guest flag. It then attaches an AppCallbacks listener to Firebase Messaging's push token
 * request.
 */
package app.session2

import api.UserAuthApi
import app.card.CredentialsStore
import app.credentials.toCredentials
import app.network.ResultErrorHandler
import app.push.ContextHolder
import app.bridge.AppCallbacks
import com.google.firebase.messaging.FirebaseMessaging
import cz.mitalor.core.network.domain.model.CredentialsScope
import cz.mitalor.core.network.domain.model.Result
import suspension.CoroutineRunner

internal class LoginRepository(
    private val authApi: UserAuthApi,
    private val credentialsStore: CredentialsStore,
    private val pushRegistrar: ContextHolder
) : LoginService {
    override suspend fun login(email: String, password: String): Result<Unit> {
        // The token request and its conversion run inside CoroutineRunner.runForResult, whose
        // Result picks the branch below.
        val result = CoroutineRunner.runForResult {
            authApi.requestToken("password", email, password).toCredentials(CredentialsScope.PRIVATE)
        }
        // Store writes happen only on Success, so a failed login leaves the saved credentials,
        // password and guest flag as they were.
        if (result is Result.Success) {
            credentialsStore.setCredentials(result.data)
            credentialsStore.setPassword(password)
            credentialsStore.setGuest(false)

            // Register push tokens
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(AppCallbacks(pushRegistrar))
            return Result.Success(Unit)
        }
        // Failures go to ResultErrorHandler and are returned unchanged, retyped as Result<Unit>.
        ResultErrorHandler.handle(result)
        @Suppress("UNCHECKED_CAST")
        return result as Result<Unit>
    }
}
