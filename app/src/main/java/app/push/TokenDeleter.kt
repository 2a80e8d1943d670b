/*
 * Deletes the Firebase Messaging token on the IO dispatcher and wraps the outcome in a Kotlin
 * Result, so a failure is returned rather than thrown.
 */
package app.push

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import util.AppHelpers

class TokenDeleter(
) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun deleteToken(): Result<Unit> = runCatching {
        withContext(dispatcher) {
            AppHelpers.getFirebaseMessaging()
                .deleteToken()
                .await()
        }
    }
}
