package app.main

import api.safeApiCall
import app.session2.AppOpenedTracker
import com.bumptech.glide.d_2
import cz.mitalor.core.network.domain.model.Result

class AppOpenedLogger(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // A failed result is only written to the log; nothing is retried or rethrown.
        when (safeApiCall { AppOpenedTracker(viewModel.appOpenLog).track() }) {
            is Result.Success<*> -> d_2.q("Application opening logged")
            else -> d_2.q("Error: Could not log application opening")
        }
    }
}
