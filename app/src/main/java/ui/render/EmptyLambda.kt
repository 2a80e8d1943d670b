/*
 * Supplies six shared zero-argument callbacks that do nothing when invoked. Every branch of invoke
 * returns Unit, so the instances differ only in the variant number they store.
 */
package ui.render

import kotlin.jvm.internal.Lambda

class EmptyLambda(arity: Int, private val variant: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            else -> Unit
        }
    }

    /**
     * Each instance is built with arity 0 to match Function0.
     */
    companion object {
        @JvmField
        val FIRST = EmptyLambda(0, 0)

        @JvmField
        val SECOND = EmptyLambda(0, 1)

        @JvmField
        val THIRD = EmptyLambda(0, 2)

        @JvmField
        val FOURTH = EmptyLambda(0, 3)

        @JvmField
        val FIFTH = EmptyLambda(0, 4)

        @JvmField
        val SIXTH = EmptyLambda(0, 5)
    }
}
