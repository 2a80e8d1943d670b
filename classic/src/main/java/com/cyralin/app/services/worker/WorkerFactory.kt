/*
 * Supplies WorkManager with a CheckCardImagesWorker that already holds the shared repository.
 */
package com.cyralin.app.services.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.cyralin.app.domain.repositories.CardImagesRepository

class WorkerFactory(private val cardImagesRepository: CardImagesRepository) : androidx.work.WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        var worker: ListenableWorker? = null
        // Any other class name returns null, which lets WorkManager fall back to its default
        // reflective creation.
        if (workerClassName == CheckCardImagesWorker::class.java.name) {
            worker = CheckCardImagesWorker(appContext, workerParameters)
            // The repository is set before returning, so createWork does not see a null repository
            // on this path.
            worker.setCardImagesRepository(cardImagesRepository)
        }
        return worker
    }
}
