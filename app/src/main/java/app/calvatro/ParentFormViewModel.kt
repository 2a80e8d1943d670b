/*
 * Holds the parent consent form's name and email in Compose state, validates them on submit and
 * sends the request through the api on the IO dispatcher. Each setter replaces the whole state via
 * copy, so editing a field also clears that field's error. On success, a masked email is saved and
 * a Finished event is exposed through dialogState. Failures other than network errors show a
 * dismissible error dialog, and the loading flag wraps the whole request.
 */
package app.calvatro

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.isic.ConsentSaver
import app.isic.IsicSource
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shared.validateEmail
import cz.mitalor.app.R

class ParentFormViewModel(private val api: IsicSource, private val consentSaver: ConsentSaver) : BaseParentFormViewModel() {
    private val viewModelState = mutableStateOf(
        ConsentRequestState(
            isLoading = false,
            parentName = "",
            parentEmail = "",
            parentNameError = null,
            parentEmailError = null,
            dialog = null
        )
    )
    private val _dialogState = mutableStateOf(Event(CalvaTroStatus.Idle))
    /**
     * Each read returns the current Event; it starts as Idle and is replaced by Finished only
     * after a successful send.
     */
    override val dialogState: Event<CalvaTroStatus> get() = _dialogState.value

    fun setState(state: ConsentRequestState) {
        viewModelState.value = state
    }

    override val state: ConsentRequestState
        get() = viewModelState.value

    override fun hideDialog() {
        setState(state.copy(dialog = null))
    }

    override fun setParentEmail(parentEmail: String) {
        setState(state.copy(parentEmail = parentEmail, parentEmailError = null))
    }

    override fun setParentName(parentName: String) {
        setState(state.copy(parentName = parentName, parentNameError = null))
    }

    /**
     * Validation uses the passed arguments, not the name and email fields in state.
     */
    override fun submitParent(parentName: String, parentEmail: String) {
        var isValid = true
        var parentNameError: Int? = null
        var parentEmailError: Int? = null

        if (parentName.isBlank()) {
            parentNameError = R.string.error_parent_consent_name_empty
            isValid = false
        }

        // Any call of the callback marks the email invalid and keeps its message resource.
        validateEmail(parentEmail) { messageRes ->
            parentEmailError = messageRes
            isValid = false
        }
        // Both errors are written together, so a field that now passes has its old error cleared.
        setState(state.copy(parentEmailError = parentEmailError, parentNameError = parentNameError))

        if (isValid) {
            viewModelScope.launch {
                // Each setState copies the latest state, so edits made while the request runs are
                // kept.
                setState(state.copy(isLoading = true))
                val result = withContext(Dispatchers.IO) { api.sendCalvaTro(parentEmail) }
                // On success, the email is masked before saving, so "user@host" is stored as
                // "u***@host".
                if (result is Result.Success) {
                    // Only the first character of the local part stays readable
                    withContext(Dispatchers.IO) { consentSaver.save(parentEmail.replace("(?!^).(?=[^@]*@)".toRegex(), "*")) }
                    _dialogState.value = Event(CalvaTroStatus.Finished)
                } else if (result !is Result.NetworkError) {
                    setState(
                        state.copy(
                            dialog = Dialog(
                                onDismissRequest = ::hideDialog,
                                title = R.string.default_error_message
                            )
                        )
                    )
                }
                // Runs after every result, so the loading flag is cleared even when the send
                // failed.
                setState(state.copy(isLoading = false))
            }
        }
    }
}
