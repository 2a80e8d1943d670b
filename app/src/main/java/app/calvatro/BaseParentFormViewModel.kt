package app.calvatro

import androidx.lifecycle.ViewModel
import app.event.Event
import cz.mitalor.core.ui.domain.model.Dialog

/**
 * The parental consent request as its screen uses it: the parent's name and e-mail, and the
 * request.
 */
abstract class BaseParentFormViewModel : ViewModel() {
    abstract val state: ConsentRequestState
    abstract val dialogState: Event<CalvaTroStatus>

    abstract fun setParentName(parentName: String)
    abstract fun setParentEmail(parentEmail: String)
    abstract fun submitParent(parentName: String, parentEmail: String)
    abstract fun hideDialog()
}

/** The request form; the errors are string resources. */
data class ConsentRequestState(
    val isLoading: Boolean,
    val parentName: String,
    val parentEmail: String,
    val parentNameError: Int?,
    val parentEmailError: Int?,
    val dialog: Dialog?,
)

/** Finished once the parent was asked. */
enum class CalvaTroStatus {
    Idle,
    Finished,
}
