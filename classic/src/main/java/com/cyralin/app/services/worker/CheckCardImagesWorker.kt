/*
 * WorkManager worker that refreshes the cached card images through CardImagesRepository, plus a
 * factory method for its periodic request. The repository is not passed through the constructor.
 * WorkerFactory must call setCardImagesRepository after construction and before WorkManager calls
 * createWork, or the run reports failure.
 */
package com.cyralin.app.services.worker

import android.content.Context
import androidx.work.PeriodicWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.cyralin.app.domain.repositories.CardImagesRepository
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CheckCardImagesWorker(
    context: Context,
    workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {
    private var cardImagesRepository: CardImagesRepository? = null
    override fun createWork(): Single<Result> {
        // Completion of the refresh maps to success. An error from the refresh propagates through
        // the Single, and RxWorker turns it into a failed result.
        return if (cardImagesRepository != null) cardImagesRepository!!.refreshCachedCardImages().toSingle { Result.success() } else {
            Timber.e("cardImagesRepository is null in CheckCardImagesWorker")
            Single.just(Result.failure())
        }
    }

    fun setCardImagesRepository(cardImagesRepository: CardImagesRepository?) {
        this.cardImagesRepository = cardImagesRepository
    }

    companion object {
        /**
         * The request repeats every 7 days with a 5-day flex window, so each run may happen in the
         * last 5 days of its 7-day period (days 2 to 7). The first period also waits out a 1-day
         * initial delay.
         */
        fun createRequest(): PeriodicWorkRequest {
            return PeriodicWorkRequest.Builder(
                CheckCardImagesWorker::class.java,
                REPEAT_INTERVAL,
                REPEAT_INTERVAL_TIME_UNIT,
                WORKER_START_WINDOW_INTERVAL,
                WORKER_START_WINDOW_INTERVAL_TIME_UNIT)
                .addTag("CheckCardImagesWorker")
                .setInitialDelay(FLEX_INTERVAL, FLEX_INTERVAL_TIME_UNIT)
                .build()
        }

        private val REPEAT_INTERVAL_TIME_UNIT = TimeUnit.DAYS
        private const val REPEAT_INTERVAL: Long = 7
        private val WORKER_START_WINDOW_INTERVAL_TIME_UNIT = TimeUnit.DAYS
        private const val WORKER_START_WINDOW_INTERVAL: Long = 5
        private val FLEX_INTERVAL_TIME_UNIT = TimeUnit.DAYS
        private const val FLEX_INTERVAL: Long = 1
    }
}
