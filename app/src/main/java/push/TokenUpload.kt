package push

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import cz.mitalor.feature.notification.data.worker.UploadNotificationTokenWorker
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Requests share the unique name "UploadNotificationToken", so at most one upload of this kind is
 * pending. Each is delayed 30 seconds and runs only on a connected network. The "notification" tag
 * lets callers query or cancel these requests as a group.
 */
fun enqueueTokenUpload(workManager: WorkManager, token: String) {
    Timber.d("Run UploadNotificationTokenWorker")
    val workRequest = OneTimeWorkRequest.Builder(UploadNotificationTokenWorker::class.java)
        .addTag("notification")
        .setInputData(workDataOf("token" to token))
        .setInitialDelay(30L, TimeUnit.SECONDS)
        .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
        .build()
    // REPLACE cancels any unfinished request under this name before enqueueing. Several calls in a
    // row therefore end in one upload of the last token, and each call restarts the 30-second
    // delay.
    workManager.beginUniqueWork("UploadNotificationToken", ExistingWorkPolicy.REPLACE, workRequest).enqueue()
}
