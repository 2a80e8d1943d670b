package app.notification

import app.coroutines.ProcessScope
import app.coroutines.async
import app.coroutines.withContext
import app.di.GlobalKoin
import app.logging.Logger
import app.logout.LogoutJob
import app.logout.LogoutRepository
import app.modules.ScopeProvider
import app.push.SendTokenJob
import app.push.TokenSendDependencies
import app.work.WorkData
import app.work.WorkFailure
import app.work.WorkSuccess
import com.bumptech.glide.d_2
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.notification.data.worker.UploadNotificationTokenWorker

suspend fun TokenUploadCoroutine(
    worker: UploadNotificationTokenWorker
): Any {

    // A missing key and a non-String value are both treated as no token.
    val token = worker.workerParams.inputData.values["token"] as? String

    // Having no token is reported as success, not failure.
    return if (token == null) {
        d_2.q("Token sending skipped -> no token provided")
        WorkSuccess(WorkData.EMPTY)

    } else {
        d_2.q("Notification token to be uploaded: '$token'")

        val koin = GlobalKoin.get().scopeRegistry.rootScope
        val dependencies = koin.get(
            null,
            TokenSendDependencies::class,
            null
        ) as TokenSendDependencies

        when (val result = withContext(
            dependencies.dispatcher,
            SendTokenJob(dependencies, token, null)
        ) as Result) {
            is Result.Success -> WorkSuccess(WorkData.EMPTY)

            is Result.HttpError.Unauthorized -> {
                // A rejected token triggers a logout. The logout is awaited before success is
                // reported, so the work ends only after the logout job finishes.
                d_2.q("Token sending failed - reason: Unauthorized -> Logging out ...")
                val rootScope = GlobalKoin.get().scopeRegistry.rootScope
                val scopeProvider = rootScope.get(null, ScopeProvider::class, null) as ScopeProvider
                val repository = scopeProvider.scope.get(null, LogoutRepository::class, null) as LogoutRepository
                ProcessScope.async(block = LogoutJob(true, repository, null)).await()
                WorkSuccess(WorkData.EMPTY)
            }

            else -> {
                (result as? Result.OtherError)?.exception?.let { e ->
                    Logger.tree.error(e)
                }
                WorkFailure()
            }
        }
    }
}
