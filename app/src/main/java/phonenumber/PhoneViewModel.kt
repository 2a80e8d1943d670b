/*
 * Drives a phone-number editing screen through one Compose-observed state. loadProfile fetches the
 * stored credentials on the IO dispatcher and produces Loaded or IdleState, and
 * onPhoneNumberChanged edits only a Loaded state. submit validates the number and then sends it
 * through CardRepository. A failed update becomes ChangePhoneState holding the number, so the next
 * submit resends it without validating it again. Every transition goes through setState, and each
 * call that loads or updates first shows LoadingState.
 */
package phonenumber

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.mitalor.feature.more.R
import repository.CardRepository
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session2.CredentialsRepositoryHolder

class PhoneViewModel(
    private val repository: CredentialsRepositoryHolder,
    private val phoneRepository: CardRepository
) : BaseViewModel() {
    /**
     * Backed by Compose mutable state, so readers of state recompose on each setState; it holds
     * LoadingState until a load finishes.
     */
    private val stateHolder = mutableStateOf<ViewState>(LoadingState)

    override val state: ViewState
        get() = stateHolder.value

    override fun loadProfile() {
        viewModelScope.launch {
            setState(LoadingState)
            // The fetch and the resulting setState both run on the IO dispatcher, not the main
            // thread.
            withContext(Dispatchers.IO) {
                val result = repository.fetchCredentials()
                val state = when {
                    // Both numbers start equal, so hasChanged is false; a failure or null data
                    // falls back to IdleState.
                    result is Result.Success && result.data != null -> Loaded(
                        currentPhoneNumber = result.data?.phoneNumber,
                        originalPhoneNumber = result.data?.phoneNumber,
                        phoneNumberError = null,
                        dialog = null
                    )
                    else -> IdleState
                }
                setState(state)
            }
        }
    }

    override fun onPhoneNumberChanged(newPhoneNumber: String) {
        // Edits outside Loaded are ignored, and each edit clears the error and dialog.
        val loaded = state as? Loaded
        if (loaded != null) {
            setState(
                Loaded(
                    currentPhoneNumber = newPhoneNumber,
                    originalPhoneNumber = loaded.originalPhoneNumber,
                    phoneNumberError = null,
                    dialog = null
                )
            )
        }
    }

    override fun retry() {
        // Restarts the whole load, which discards any unsaved edit.
        loadProfile()
    }

    override fun submit() {
        // Other states, and a Loaded state whose number is unchanged, do nothing.
        when (val state = state) {
            is Loaded -> if (state.hasChanged) {
                // a blank or malformed number leaves an error message resource here
                var error: Int? = null
                // The lambda assigns the captured local error, which the checks below read.
                val setError = { res: Int -> error = res }
                val phoneNumber = state.currentPhoneNumber
                // A null number is treated as empty, so it fails as blank.
                val input = phoneNumber ?: ""
                if (input.isBlank()) {
                    setError(R.string.error_phone_blank)
                } else if (!input.isBlank() && !Pattern.compile("^\\+?[0-9]{7,}$").matcher(input).matches()) {
                    setError(R.string.error_phone_not_valid)
                }
                // phoneNumber is always non-null when error is null, because a null input fails
                // the blank check.
                if (error == null && phoneNumber != null) {
                    // On success both numbers become the sent one and a success dialog is shown;
                    // on any other result the number is kept in ChangePhoneState.
                    viewModelScope.launch(Dispatchers.IO) {
                        setState(LoadingState)
                        setState(
                            when (phoneRepository.updatePhoneNumber(phoneNumber)) {
                                is Result.Success -> Loaded(
                                    currentPhoneNumber = phoneNumber,
                                    originalPhoneNumber = phoneNumber,
                                    phoneNumberError = null,
                                    dialog = Dialog(
                                        onDismissRequest = DialogAction.fourth,
                                        text = R.string.phone_change_success
                                    )
                                )
                                else -> ChangePhoneState(
                                    newPhoneNumber = phoneNumber
                                )
                            }
                        )
                    }
                } else {
                    // Keeps the stored number and the existing dialog and adds the error resource
                    // for display.
                    setState(
                        Loaded(
                            currentPhoneNumber = phoneNumber,
                            originalPhoneNumber = state.originalPhoneNumber,
                            phoneNumberError = error,
                            dialog = state.dialog
                        )
                    )
                }
            }
            is ChangePhoneState -> {
                // Resends the kept number without validation, and the outcome is handled the same
                // way as in the Loaded branch.
                viewModelScope.launch(Dispatchers.IO) {
                    setState(LoadingState)
                    setState(
                        when (phoneRepository.updatePhoneNumber(state.newPhoneNumber)) {
                            is Result.Success -> Loaded(
                                currentPhoneNumber = state.newPhoneNumber,
                                originalPhoneNumber = state.newPhoneNumber,
                                phoneNumberError = null,
                                dialog = Dialog(
                                    onDismissRequest = DialogAction.fourth,
                                    text = R.string.phone_change_success
                                )
                            )
                            else -> ChangePhoneState(
                                newPhoneNumber = state.newPhoneNumber
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * The only writer of stateHolder, called from both the main thread and IO coroutines.
     */
    private fun setState(newState: ViewState) {
        stateHolder.value = newState
    }
}
