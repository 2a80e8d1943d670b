package feedback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackApi
import app.feedback.ProviderRepository
import cz.mitalor.app.R
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.FeedbackOption
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.UiState
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.getLabel
import kotlinx.coroutines.launch

/** Feedback on the provider [providerId]: an option, a note that OTHER needs, then sending. */
internal class ProviderFeedbackViewModel(
    private val providerId: Long,
    private val providerRepository: ProviderRepository,
    private val feedbackApi: FeedbackApi,
) : FeedbackViewModel() {
    private var current by mutableStateOf<FeedbackState>(FeedbackUiState.idle)

    override fun getState(): FeedbackState = current

    override fun loadFeedback() {
        viewModelScope.launch {
            val provider = providerRepository.getProvider(providerId)
            // A provider that can't be loaded leaves only its name blank; the feedback names it by providerId.
            // Only the first load opens the form: the screen loads again whenever it is composed anew on
            // this view model, after a recreation or a return to its tab, and the form then stays as it is.
            if (current == FeedbackUiState.idle) current = FeedbackForm(UiState(if (provider is Result.Success) provider.data.name else ""))
        }
    }

    private fun updateForm(update: (UiState) -> UiState) {
        (current as? FeedbackForm)?.let { current = FeedbackForm(update(it.uiState)) }
    }

    override fun selectOption(feedbackOption: FeedbackOption) =
        updateForm { it.copy(selectedOption = feedbackOption, selectedOptionError = false) }

    override fun updateComment(str: String) = updateForm { it.copy(message = str, messageError = null) }

    override fun submit() {
        val form = (current as? FeedbackForm)?.uiState ?: return
        if (!form.valid) {
            current = FeedbackForm(
                form.copy(
                    selectedOptionError = form.selectedOption == null,
                    messageError = if (form.selectedOption == FeedbackOption.OTHER) R.string.discounts_feedback_message_needed else null,
                ),
            )
            return
        }
        current = FeedbackUiState.sending
        viewModelScope.launch {
            val result = feedbackApi.sendFeedback(providerId, form.providerName, form.selectedOption!!.getLabel(), form.message)
            current = if (result is Result.Success) FeedbackSent else FeedbackForm(form, failed = true)
        }
    }

    override fun dismiss() {
        (current as? FeedbackForm)?.let { current = it.copy(failed = false) }
    }
}
