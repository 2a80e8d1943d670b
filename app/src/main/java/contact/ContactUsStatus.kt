package contact

import app.event.Event

/** Finished once the message was sent and its confirmation dismissed. */
enum class ContactUsStatus {
    Idle,
    Finished,
}

/** The contact form's outcome, handed to the screen once. */
typealias ScreenLoadState = Event<ContactUsStatus>

/** The confirmation's dismissal of a sent message: the form is done. */
class DialogAction(private val kind: Int, private val target: ContactUsViewModel) : () -> Unit {
    override fun invoke() {
        target.hideDialog()
        target.screenState.value = Event(ContactUsStatus.Finished)
    }
}
