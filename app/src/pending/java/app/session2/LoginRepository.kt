package app.session2

import api.UserAuthApi
import app.bridge.AppCallbacks
import app.card.CredentialsStore
import app.push.ContextHolder
import app.util.AppHelpers
import cz.mitalor.core.network.domain.model.CredentialsScope
import cz.mitalor.core.network.domain.model.Result
import errors.ResultErrorHandler
import mapping.RangeUtils
import suspension.CoroutineRunner

internal class LoginRepository(
    private val authApi: UserAuthApi,
    private val credentialsStore: CredentialsStore,
    private val pushRegistrar: ContextHolder
) : LoginService {
    /**
     * Credentials are stored only on Result.Success. Any other result goes to ResultErrorHandler
     * and is returned as is, with nothing stored.
     */
    override suspend fun login(password: String, email: String): Result<Unit> {
        val result = CoroutineRunner.runForResult {
            RangeUtils.toCredentials(
                authApi.requestToken("password", email, password),
                CredentialsScope.PRIVATE
            )
        }
        if (result is Result.Success) {
            credentialsStore.setCredentials(result.data)
            credentialsStore.setPassword(email)
            credentialsStore.setGuest(false)

            // Register push tokens
            AppHelpers.getFirebaseMessaging().token
                .addOnSuccessListener(AppCallbacks(pushRegistrar))
            // Returns without waiting for the push token. A failed token fetch has no listener
            // attached, so login still succeeds.
            return Result.Success(Unit)
        }
        ResultErrorHandler.handle(result)
        // Generics are erased, so this cast never fails at runtime. It is reached only for
        // non-Success results.
        @Suppress("UNCHECKED_CAST")
        return result as Result<Unit>
    }
}
