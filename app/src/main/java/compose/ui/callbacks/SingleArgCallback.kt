/*
 * Provides five shared one-argument callbacks that only cast their argument to the type their id
 * expects and then return Unit, so an argument of another type makes the cast throw instead of
 * being ignored.
 */
package compose.ui.callbacks

import kotlin.jvm.internal.Lambda

/**
 * Shared callbacks that take one argument and ignore it.
 * Ids 0 and 1 expect a [String], ids 2 to 4 a [Boolean].
 */
class SingleArgCallback(arity: Int, private val id: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Any id outside 0 to 3 falls to the else branch, which casts to Boolean like ids 2 and 3.
        when (id) {
            0 -> {
                p1 as String
            }
            1 -> {
                p1 as String
            }
            2 -> {
                p1 as Boolean
            }
            3 -> {
                p1 as Boolean
            }
            else -> {
                p1 as Boolean
            }
        }
    }

    /**
     * UNIT_TEXT_ACTION and UNIT_BOOL_ACTION use ids 0 and 1 and so need a String; the other three
     * constants use ids 2 to 4 and need a Boolean.
     */
    companion object {
        @JvmField
        val UNIT_TEXT_ACTION = SingleArgCallback(1, 0)

        @JvmField
        val UNIT_BOOL_ACTION = SingleArgCallback(1, 1)

        @JvmField
        val UNIT_STATE_ACTION = SingleArgCallback(1, 2)

        @JvmField
        val UNIT_FOCUS_ACTION = SingleArgCallback(1, 3)

        @JvmField
        val UNIT_SUBMIT_ACTION = SingleArgCallback(1, 4)
    }
}
