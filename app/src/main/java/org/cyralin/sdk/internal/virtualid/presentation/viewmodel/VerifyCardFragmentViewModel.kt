/*
 * Backs a card-verification form. The name and card-number inputs live in LiveData, and submit
 * validates them, publishes per-field error string resources, and only when both are VALID
 * launches a verify request followed by a fresh virtual-ID fetch. Outcomes leave as ViewState
 * events on eventStream, along with the loading, network-error and input-error flags. Each error
 * output is a MediatorLiveData that resets whenever its input changes, so a message disappears as
 * soon as the user edits. Cancel and dismiss both just emit Closed.
 */
package org.cyralin.sdk.internal.virtualid.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.cyralin.sdk.R
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult
import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult.BLANK
import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult.INVALID
import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult.VALID
import org.cyralin.sdk.internal.virtualid.domain.usecase.GetVirtualIdUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.VerifyCardUseCase
import org.cyralin.sdk.internal.virtualid.presentation.model.ConsumableFlag
import org.cyralin.sdk.virtualid.model.CardInfo
import org.cyralin.sdk.virtualid.model.GetStrategy
import org.cyralin.sdk.virtualid.model.exception.IsicSdkException

internal class VerifyCardFragmentViewModel(
    private val validateCardNumberUseCase: ValidateCardNumberUseCase,
    private val validateUserNameUseCase: ValidateUserNameUseCase,
    private val verifyCardUseCase: VerifyCardUseCase,
    private val getVirtualIdUseCase: GetVirtualIdUseCase
) : ViewModel(), VerifyCardActions, DismissListener {
    private val events = MutableLiveData<ViewState>()
    internal val eventStream: LiveData<ViewState> = events

    val loading = MutableLiveData(false)
    val dialogOpen = MutableLiveData<Boolean>()

    private val networkError = MutableLiveData(false)
    val networkErrorStream = networkError as LiveData<Boolean>

    val nameInput = MutableLiveData<String?>()
    val cardNumberInput = MutableLiveData<String?>()

    /**
     * Starts as VALID so no required-field message shows before the first submit; the card
     * validation below starts the same way.
     */
    private val nameValidation = MutableLiveData(VALID)
    private val nameValidationStream = nameValidation as LiveData<ValidationResult>

    private val cardValidation = MutableLiveData(VALID)
    private val cardValidationStream = cardValidation as LiveData<ValidationResult>

    /**
     * Only BLANK produces a message here, so an INVALID name result shows no text.
     */
    val nameErrorStringResId: LiveData<Int?> = MediatorLiveData<Int?>().also {
        it.value = null
        it.addSource(nameValidationStream) { result ->
            it.value = when (result) {
                BLANK -> R.string.isic_common_required_field

                else -> null
            }
        }
        it.addSource(nameInput) { _ ->
            it.value = null
        }
    }

    /**
     * Example mapping: BLANK gives the required-field text, INVALID gives the invalid-number text,
     * VALID gives null; any card edit resets it to null.
     */
    val cardErrorStringResId: LiveData<Int?> = MediatorLiveData<Int?>().also {
        it.value = null
        it.addSource(cardValidationStream) { result ->
            it.value = when (result) {
                BLANK -> R.string.isic_common_required_field

                INVALID -> R.string.isic_verify_card_card_number_error_invalid

                else -> null
            }
        }
        it.addSource(cardNumberInput) { _ ->
            it.value = null
        }
    }
    /**
     * Set true only when verification fails with InvalidCredentialsException; it reaches the view
     * through inputError.
     */
    private val credentialsError = MutableLiveData<Boolean?>(false)
    /**
     * Stays true after a credentials rejection until either input is edited, which forces it back
     * to false.
     */
    val inputError: LiveData<Boolean?> = MediatorLiveData<Boolean?>().also {
        it.value = false
        it.addSource(credentialsError) { inputError ->
            it.value = inputError
        }
        it.addSource(nameInput) { inputError ->
            it.value = false
        }
        it.addSource(cardNumberInput) { inputError ->
            it.value = false
        }
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    private fun requestVerifyCard(cardNumber: String, name: String) {
        viewModelScope.launch {

            loading.postValue(true)

            // Verification must succeed before the fetch; on failure the error is reported,
            // loading is cleared and the coroutine returns early.
            verifyCardUseCase(CardInfo(cardNumber, name))
                .onFailure {
                    // Credential rejections become an input error, and every other failure becomes
                    // a network error.
                    when (it) {
                        is IsicSdkException.InvalidCredentialsException -> credentialsError.postValue(true)
                        else -> networkError.postValue(true)
                    }
                    AppLogger.logError(it)
                    loading.postValue(false)
                    return@launch
                }

            // MissingPhotoException is treated as a normal outcome, hasPhoto = false, rather than
            // as a network error.
            getVirtualIdUseCase(GetStrategy.FRESH)
                .onFailure {
                    when (it) {
                        is IsicSdkException.MissingPhotoException -> {
                            events.postValue(ViewState.PhotoCheckResult(hasPhoto = false))
                            // This return only leaves the lambda, so execution still reaches the
                            // loading reset below.
                            return@onFailure
                        }

                        else -> {
                            networkError.postValue(true)
                            return@onFailure
                        }
                    }
                }
                .onSuccess {
                    events.postValue(ViewState.PhotoCheckResult(hasPhoto = true))
                }


            // Reached after every fetch outcome; the verify-failure path clears loading itself
            // before returning.
            loading.postValue(false)
        }
    }

    /**
     * A null input counts as BLANK without calling the use case. Both results are posted even if
     * the name fails, so each field shows its own error; a name of "  " trims to "" and still goes
     * to the validator.
     */
    private fun validateInputs(personName: String?, cardNumber: String?): Boolean {
        val nameResult = personName
            ?.let { validateUserNameUseCase.validate(it) }
            ?: BLANK

        nameValidation.postValue(nameResult)

        val cardResult = cardNumber
            ?.let { validateCardNumberUseCase.validate(it) }
            ?: BLANK

        cardValidation.postValue(cardResult)

        return nameResult == VALID && cardResult == VALID
    }

    sealed class ViewState : ConsumableFlag() {
        class PhotoCheckResult(val hasPhoto: Boolean) : ViewState()

        class Closed : ViewState()

        class Submitting : ViewState()
    }

    override fun dismiss() {
        events.postValue(ViewState.Closed())
    }

    fun setDialogOpen(dialogOpen: Boolean) {
        this.dialogOpen.postValue(dialogOpen)
    }

    override fun onCancel() {
        dismiss()
    }

    override fun onSubmit() {
        // Clears any earlier network error before retrying, so the flag reflects only this
        // attempt.
        networkError.postValue(false)
        submit()
    }

    fun submit() {
        // Posted before validation, so it is sent even when the inputs turn out invalid.
        events.postValue(ViewState.Submitting())

        val personName = nameInput.value?.trim()
        val cardNumber = cardNumberInput.value?.trim()

        if (validateInputs(personName, cardNumber)) {
            // Trimmed values are only used for validation; the request gets the inputs as entered
            val name = nameInput.value ?: return
            val number = cardNumberInput.value ?: return
            requestVerifyCard(number, name)
        }
    }
}
