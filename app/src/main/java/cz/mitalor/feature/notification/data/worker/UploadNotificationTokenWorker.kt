/*
 * Runs as a WorkManager coroutine worker: doWork moves onto the IO dispatcher, hands the worker to
 * TokenUploadCoroutine and returns that call's value as the work's Result.
 */
package cz.mitalor.feature.notification.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.notification.TokenUploadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class UploadNotificationTokenWorker(
    appContext: Context,
    val workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Uploads the token that the work was given (see TokenUploadCoroutine).
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The worker passes itself in; the cast makes the call's value the work Result, and throws
        // ClassCastException if it is anything else.
        TokenUploadCoroutine(this@UploadNotificationTokenWorker) as Result
    }
}
