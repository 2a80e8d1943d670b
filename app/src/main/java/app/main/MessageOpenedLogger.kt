package app.main

import api.safeApiCall
import app.session2.NotificationOpenedTracker
import com.bumptech.glide.d_2
import cz.mitalor.core.network.domain.model.Result

class MessageOpenedLogger(private val viewModel: MainViewModel, private val messageId: String) {
    suspend operator fun invoke() {
        when (safeApiCall { NotificationOpenedTracker(viewModel.messageLog, messageId).track() }) {
            is Result.Success<*> -> {
                // Recorded only on success, so a message whose logging failed is logged again when
                // next opened.
                viewModel.lastOpenedMessage = messageId
                d_2.q("Message $messageId logged as opened")
            }
            else -> {
                d_2.q("Error: Could not log message $messageId as opened")
            }
        }
    }
}
