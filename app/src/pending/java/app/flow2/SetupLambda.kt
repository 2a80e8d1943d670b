/*
 * Singleton calling receiver.j with q_2.f and Unit on every invocation.
 */
package app.flow2

import F0.j
import F0.q_2

object SetupLambda : Function1<j, Unit> {
    override fun invoke(receiver: j) {
        receiver.j(q_2.f, Unit)
    }
}
