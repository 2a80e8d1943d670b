/*
 * Tracks the opening of one message through the view model's messageLog. On success it records the
 * id so the view model skips logging it again.
 */
package app.main

import api.safeApiCall
import app.session2.NotificationOpenedTracker
import timber.log.Timber
import cz.mitalor.core.network.domain.model.Result

class MessageOpenedLogger(private val viewModel: MainViewModel, private val messageId: String) {
    suspend operator fun invoke() {
        when (safeApiCall { NotificationOpenedTracker(viewModel.messageLog, messageId).track() }) {
            is Result.Success<*> -> {
                // The id is set only on success, so after a failure the next open of the same
                // message tries again.
                viewModel.lastOpenedMessage = messageId
                Timber.d("Message $messageId logged as opened")
            }
            else -> {
                Timber.d("Error: Could not log message $messageId as opened")
            }
        }
    }
}
