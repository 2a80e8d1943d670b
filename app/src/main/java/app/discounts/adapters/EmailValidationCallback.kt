package app.discounts.adapters

import kotlin.jvm.internal.Ref

/** A field's validation error: kept in [error], and the form is not valid. */
class EmailValidationCallback(private val error: Ref.ObjectRef<Int?>, private val valid: Ref.BooleanRef, private val kind: Int) : (Int) -> Unit {
    override fun invoke(message: Int) {
        error.element = message
        valid.element = false
    }
}
