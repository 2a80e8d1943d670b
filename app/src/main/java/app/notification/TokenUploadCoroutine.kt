/*
 * Uploads a notification token taken from a WorkManager worker's input data and turns the outcome
 * into a WorkManager result. The token is read first. If one is present, the send dependencies are
 * looked up in the global Koin root scope, and SendTokenJob runs on their dispatcher. The job's
 * Result then decides the outcome: success passes, an unauthorized reply logs the user out but
 * still succeeds, and any other result fails.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.notification

import androidx.work.ListenableWorker.Result.failure as WorkFailure
import androidx.work.ListenableWorker.Result.success as WorkSuccess
import app.push.SendTokenJob
import app.push.TokenSendDependencies
import auth.AuthApi
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext as GlobalKoin
import timber.log.Timber
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.notification.data.worker.UploadNotificationTokenWorker

suspend fun TokenUploadCoroutine(
    worker: UploadNotificationTokenWorker
): Any {

    // A missing key and a non-String value are both treated as no token.
    val token = worker.workerParams.inputData.keyValueMap["token"] as? String

    // Having no token is reported as success, not failure.
    return if (token == null) {
        Timber.d("Token sending skipped -> no token provided")
        WorkSuccess()

    } else {
        Timber.d("Notification token to be uploaded: '$token'")

        // Koin must already be started when this runs, because both lookups go through the global
        // context's root scope.
        val koin = GlobalKoin.get().scopeRegistry.rootScope
        val dependencies = koin.get<TokenSendDependencies>()

        when (val result = withContext(
            dependencies.dispatcher
        ) { SendTokenJob(dependencies, token)() } as Result) {
            is Result.Success -> WorkSuccess()

            is Result.HttpError.Unauthorized -> {
                // A rejected token triggers a forced logout before success is reported.
                Timber.d("Token sending failed - reason: Unauthorized -> Logging out ...")
                val rootScope = GlobalKoin.get().scopeRegistry.rootScope
                rootScope.get<AuthApi>().logOut(true)
                WorkSuccess()
            }

            else -> {
                (result as? Result.OtherError)?.exception?.let { e ->
                    Timber.e(e, "Token sending failed")
                }
                // Every other result ends here, including HTTP errors other than Unauthorized, but
                // only an OtherError has its exception logged.
                WorkFailure()
            }
        }
    }
}
