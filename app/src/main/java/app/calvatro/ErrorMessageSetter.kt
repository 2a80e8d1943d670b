package app.calvatro

import cz.mitalor.app.R
import kotlin.jvm.internal.Ref

/** A blank field's error: the name (kind 2) or the message (any other kind) is missing. */
class ErrorMessageSetter(private val error: Ref.ObjectRef<Int?>, private val valid: Ref.BooleanRef, private val kind: Int) : () -> Unit {
    override fun invoke() {
        error.element = if (kind == 2) R.string.support_feedback_name_error else R.string.support_feedback_message_error
        valid.element = false
    }
}
