/*
 * Drives the card change form through Loading, Loaded and ErrorState held in Compose state. The
 * first loadCardInfo shows an empty Loaded form and fetches the renewal URL in the background.
 * submitCard validates the number in Loaded, or resends it from ErrorState, and shows Loading
 * while repository.changeCardNumber runs. It ends in Loaded with a success dialog, in Loaded
 * flagged invalid on an unprocessable-entity reply, or in ErrorState for anything else. Edits and
 * clearErrors only act in Loaded, and a submit during Loading is ignored.
 */
package changecard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.more.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.CardRepository

internal class ChangeCardViewModel(
    private val repository: CardRepository
) : BaseViewModel() {

    override var state: ChangeCardScreenState by mutableStateOf(Loading(null))

    /**
     * Clears the success dialog and the invalid-response flag but keeps cardNumberError, so a
     * validation message stays visible.
     */
    override fun clearErrors() {
        var state = state as? Loaded
        if (state != null) {
            state = state.copy(successDialog = null, invalidCardResponse = false)
            this.state = state
        }
    }

    /**
     * Typing while Loading or ErrorState is shown is dropped, because only Loaded holds an
     * editable number.
     */
    override fun onCardNumberChanged(cardNumber: String) {
        var state = state as? Loaded
        if (state != null) {
            state = state.copy(cardNumber = cardNumber)
            this.state = state
        }
    }

    // Set by the first loadCardInfo; the screen calls it again whenever it is composed anew on this
    // view model, after a recreation or a return to its tab, and what is on the form then stays.
    private var cardInfoLoaded = false

    override fun loadCardInfo() {
        if (cardInfoLoaded) return
        cardInfoLoaded = true

        // The form appears at once with no renewal URL, which is filled in later if the request
        // succeeds.
        state = Loaded()

        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getRenewalUrl()
            if (result is Result.Success) {
                // State is read again when the request returns, since a submit may have moved it
                // to Loading meanwhile; in that case the URL is not stored.
                val state = state as? Loaded
                if (state != null) {
                    this@ChangeCardViewModel.state =
                        state.copy(renewalUrl = result.data)
                }
            }
        }
    }

    override fun submitCard() {
        when (val state = state) {
            is Loaded -> {
                val cardNumber = state.cardNumber

                // An empty number returns without setting an error or changing state.
                if (cardNumber.isNotEmpty()) {
                    var cardNumberError: Int? = null

                    if (cardNumber.isNotBlank()) {
                        // Input must be one letter, twelve digits and one letter once spaces are
                        // removed, for example "A 1234 5678 9012 B" becomes "A123456789012B" and
                        // matches. Input made only of blanks, such as "   ", gets card_empty
                        // instead.
                        val tag = "[A-Za-z]{1}\\d{12}[A-Za-z]{1}".toRegex()

                        if (!cardNumber.replace(" ", "").matches(tag)) {
                            cardNumberError = R.string.error_insert_card_number
                        }
                    } else {
                        cardNumberError = R.string.card_empty
                    }

                    // A null error clears any message left from an earlier attempt before the
                    // request starts.
                    this.state = state.copy(cardNumberError = cardNumberError)

                    if (cardNumberError == null) {
                        viewModelScope.launch(Dispatchers.IO) {
                            // The current state is read rather than the captured one, so a renewal
                            // URL that arrived after validation is still kept.
                            val renewalUrl = (this@ChangeCardViewModel.state as? Loaded)
                                ?.renewalUrl

                            this@ChangeCardViewModel.state =
                                Loading(renewalUrl = renewalUrl)

                            // The number is sent as typed, spaces included; the stripped form is
                            // only used for the format check.
                            val result = repository.changeCardNumber(cardNumber)

                            this@ChangeCardViewModel.state = if (result is Result.Success) {
                                Loaded(
                                    cardNumber = cardNumber,
                                    renewalUrl = renewalUrl,
                                    successDialog = Dialog(
                                        onDismissRequest = NoOpAction,
                                        text = R.string.card_change_success
                                    )
                                )
                            } else if (result is Result.HttpError.UnprocessableEntity) {
                                Loaded(
                                    cardNumber = cardNumber,
                                    renewalUrl = renewalUrl,
                                    invalidCardResponse = true
                                )
                            } else {
                                ErrorState(cardNumber = cardNumber, renewalUrl = renewalUrl)
                            }
                        }
                    }
                }
            }
            is ErrorState -> {
                // A retry resends the stored number without running the format check again.
                val cardNumber = state.cardNumber

                viewModelScope.launch(Dispatchers.IO) {
                    val renewalUrl = state.renewalUrl

                    this@ChangeCardViewModel.state =
                        Loading(renewalUrl = renewalUrl)

                    val result = repository.changeCardNumber(cardNumber)

                    this@ChangeCardViewModel.state = if (result is Result.Success) {
                        Loaded(
                            cardNumber = cardNumber,
                            renewalUrl = renewalUrl,
                            successDialog = Dialog(
                                onDismissRequest = NoOpAction,
                                text = R.string.card_change_success
                            )
                        )
                    } else if (result is Result.HttpError.UnprocessableEntity) {
                        Loaded(
                            cardNumber = cardNumber,
                            renewalUrl = renewalUrl,
                            invalidCardResponse = true
                        )
                    } else {
                        ErrorState(cardNumber = cardNumber, renewalUrl = renewalUrl)
                    }
                }
            }
            else -> Unit
        }
    }
}
