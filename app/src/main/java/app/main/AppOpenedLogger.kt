/*
 * Tracks one application opening through the view model's appOpenLog and logs whether it
 * succeeded.
 */
package app.main

import api.safeApiCall
import app.session2.AppOpenedTracker
import timber.log.Timber
import cz.mitalor.core.network.domain.model.Result

class AppOpenedLogger(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Every result other than Result.Success goes to the else branch, and nothing is retried.
        when (safeApiCall { AppOpenedTracker(viewModel.appOpenLog).track() }) {
            is Result.Success<*> -> Timber.d("Application opening logged")
            else -> Timber.d("Error: Could not log application opening")
        }
    }
}
