/*
 * Shared one-argument callbacks. Variants 0 and 1 ignore their input and return Unit, while
 * variant 2 halves a numeric input.
 */
package ui.render

import kotlin.jvm.internal.Lambda

class SearchInputLambda(arity: Int, private val variant: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        // HALF_OFFSET maps 7 to 3 because Int division truncates. A non-Number input throws
        // ClassCastException at the cast.
        return when (variant) {
            0 -> Unit
            1 -> Unit
            else -> (value as Number).toInt() / 2
        }
    }

    companion object {
        @JvmField
        val NO_OP_TEXT = SearchInputLambda(1, 0)

        @JvmField
        val NO_OP_SEARCH = SearchInputLambda(1, 1)

        @JvmField
        val HALF_OFFSET = SearchInputLambda(1, 2)
    }
}
