/*
 * Zero-argument lambdas that do nothing; NoOp and NoOpAlt differ only in a kind that invoke never
 * reads.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function0<Unit> {
    companion object {
        val NoOp = NoOpAction(0, 0)
        val NoOpAlt = NoOpAction(0, 1)
    }

    // Every kind just returns Unit
    override fun invoke() {

    }

}
