/*
 * Initializes WorkManager with a worker factory that supplies the card images repository from the
 * application component, and schedules the periodic card image check. initialize must run once,
 * before enqueueCardImagesCheck calls getInstance.
 */
package com.cyralin.app.util

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import com.cyralin.app.ISICApplication
import com.cyralin.app.services.worker.CheckCardImagesWorker
import com.cyralin.app.services.worker.WorkerFactory

/**
 * Helper object to initialize and manage [WorkManager].
 */
object WorkManagerHelper {

    /**
     * Initializes [WorkManager] with custom configuration.
     */
    fun initialize(context: Context) {
        val workerFactory = WorkerFactory(
            cardImagesRepository = ISICApplication.getComponent(context).cardImagesRepository
        )
        val configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
        WorkManager.initialize(context, configuration)
    }

    fun enqueueCardImagesCheck(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // With REPLACE, each call cancels any work already queued under this name and enqueues a
        // fresh request, which restarts the period.
        workManager.enqueueUniquePeriodicWork(
            "CheckCardImagesWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            CheckCardImagesWorker.createRequest())
    }

}
