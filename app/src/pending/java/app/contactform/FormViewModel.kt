/*
 * Drives the contact form screen through one observable ScreenState that moves between
 * LoadingState, LoadedState and EditingState. It starts in LoadingState, where edits and submits
 * are ignored, until resetForm installs an empty LoadedState. Field callbacks replace form data
 * only while a LoadedState is shown. onSubmit validates a complete form, publishes any errors, and
 * if there are none calls formApi.verify on the IO dispatcher. Success yields a LoadedState with a
 * dialog; any other result yields an EditingState that a later onSubmit resends unchanged.
 */
package app.contactform

import S.P
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.feedback.CardVerifierApi
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.core.ui.domain.model.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FormViewModel(
    private val formApi: CardVerifierApi,
) : BaseViewModel() {

    /**
     * Internal mutable state.
     */
    private val state = mutableStateOf<ScreenState>(LoadingState, P.g)

    /**
     * Reads the snapshot-backed state, so Compose readers see each setState.
     */
    override fun currentState(): ScreenState {
        return state.value
    }

    override fun onPlaceChanged(text: String) {
        // Edits arriving in LoadingState or EditingState fail this cast and are dropped.
        val loaded = currentState() as? LoadedState
        if (loaded != null) {
            // Keeps the current success dialog and swaps only the form data. Clearing placeError
            // removes a validation message as soon as the user types again.
            setState(
                LoadedState.FormData(
                    state = loaded,
                    newData = loaded.formData.copy(
                        place = text,
                        placeError = null,
                    ),
                ),
            )
        }
    }

    /**
     * Same pattern as onPlaceChanged, applied to the contact field and its error.
     */
    override fun onContactChanged(text: String) {
        val loaded = currentState() as? LoadedState
        if (loaded != null) {
            setState(
                LoadedState.FormData(
                    state = loaded,
                    newData = loaded.formData.copy(
                        contact = text,
                        contactError = null,
                    ),
                ),
            )
        }
    }

    /**
     * Same pattern again. commentError is cleared here although onSubmit never sets it.
     */
    override fun onCommentChanged(text: String) {
        val loaded = currentState() as? LoadedState
        if (loaded != null) {
            setState(
                LoadedState.FormData(
                    state = loaded,
                    newData = loaded.formData.copy(
                        comment = text,
                        commentError = null,
                    ),
                ),
            )
        }
    }

    /**
     * Also drops any success dialog. From the initial LoadingState, only this call makes the form
     * editable.
     */
    override fun resetForm() {
        setState(
            LoadedState(
                successDialog = null,
                formData = FormData(),
            ),
        )
    }

    /**
     * Validates and submits a complete [LoadedState] form, or resubmits the form held by [EditingState].
     */
    override fun onSubmit() {
        val current = currentState()
        // An incomplete LoadedState, or any LoadingState, matches neither branch, so the submit is
        // silently ignored.
        when {
            current is LoadedState
                    && current.formData.complete
            -> {
                // Run validation first.
                var formData = current.formData
                // Old errors are cleared first, so only problems found in this pass remain.
                formData = formData.copy(
                    placeError = null,
                    contactError = null,
                    commentError = null,
                )
                // complete only ensures non-empty text. A value like "  " passes complete but is
                // caught here as blank.
                if (formData.place.isNullOrBlank()) {
                    formData = formData.copy(placeError = R.string.place_error)
                }
                if (formData.contact.isNullOrBlank()) {
                    formData = formData.copy(contactError = R.string.contact_error)
                }
                // Errors are published before any network work, so the UI shows them even when the
                // submit stops here.
                setState(LoadedState.FormData(current, formData))
                // Example: place "Prague" and contact " " set contactError, so noErrors is false
                // and the screen stays a LoadedState showing the error.
                if (formData.noErrors) {
                    // Moving to LoadingState before launching makes edits and repeated submits
                    // no-ops while the request runs.
                    setState(LoadingState)
                    viewModelScope.launch(Dispatchers.IO) {
                        setState(
                            LoadingState,
                        )
                        // verify runs inside the coroutine, and its result type alone picks the
                        // next state.
                        when (formApi.verify(
                            place = formData.place,
                            contact = formData.contact,
                            comment = formData.comment,
                        )) {
                            is Result.Success -> {
                                // The submitted values stay in the form. The dialog's onDismiss is
                                // an empty lambda, so dismissing it changes no state here;
                                // resetForm clears it.
                                setState(
                                    LoadedState(
                                        successDialog = Dialog(
                                            onDismiss = {},
                                            title = R.string.submitted_dialog_title,
                                            message = R.string.submitted_dialog_message,
                                        ),
                                        formData = formData,
                                    ),
                                )
                            }
                            else -> {
                                // Any non-success result leads to EditingState holding the
                                // submitted form.
                                setState(EditingState(formData = formData))
                            }
                        }
                    }
                }
            }
            // This form already passed validation in the first branch, so it is resent without
            // checks.
            current is EditingState
            -> {
                val formData = current.formData
                // As in the first branch, LoadingState blocks further edits until verify returns.
                setState(LoadingState)
                viewModelScope.launch(Dispatchers.IO) {
                    when (formApi.verify(
                        place = formData.place,
                        contact = formData.contact,
                        comment = formData.comment,
                    )) {
                        is Result.Success -> {
                            setState(
                                LoadedState(
                                    successDialog = Dialog(
                                        onDismiss = {},
                                        title = R.string.submitted_dialog_title,
                                        message = R.string.submitted_dialog_message,
                                    ),
                                    formData = formData,
                                ),
                            )
                        }
                        else -> {
                            // A repeated failure returns to EditingState, so each onSubmit is
                            // another retry with the same values.
                            setState(EditingState(formData = formData))
                        }
                    }
                }
            }
        }
    }

    /**
     * Every transition passes through this one write, which replaces the whole state object.
     */
    private fun setState(newState: ScreenState) {
        state.value = newState
    }
}
