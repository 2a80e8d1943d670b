/*
 * A zero-argument function that always returns Unit; the companion keeps one shared instance of
 * it.
 */
package app.discounts.adapters

import kotlin.jvm.internal.Lambda

class UnitAction(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = Unit

    companion object {
        val INSTANCE = UnitAction(0)
    }
}
