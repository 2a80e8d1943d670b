package app.push

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.gms.tasks.OnSuccessListener
import cz.mitalor.feature.notification.data.worker.UploadNotificationTokenWorker
import java.util.concurrent.TimeUnit

/**
 * Receives the FCM registration token and hands it on for upload (the token listener of
 * app/bridge/AppCallbacks). A null token uploads nothing.
 */
class PushTokenListener(private val holder: ContextHolder) : OnSuccessListener<String?> {
    override fun onSuccess(token: String?) {
        if (token != null) enqueueTokenUpload(WorkManager.getInstance(holder.context), token)
    }
}

/**
 * Requests share the unique name "UploadNotificationToken", so at most one upload of this kind is
 * pending (as app/discounts/ui3/DiscountsScreensKt enqueues it). Each is delayed 30 seconds and runs
 * only on a connected network.
 */
fun enqueueTokenUpload(workManager: WorkManager, token: String) {
    com.bumptech.glide.d_2.q("Run UploadNotificationTokenWorker")
    val workRequest = OneTimeWorkRequest.Builder(UploadNotificationTokenWorker::class.java)
        .addTag("notification")
        .setInputData(workDataOf("token" to token))
        .setInitialDelay(30L, TimeUnit.SECONDS)
        .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
        .build()
    workManager.beginUniqueWork("UploadNotificationToken", ExistingWorkPolicy.REPLACE, workRequest).enqueue()
}
