/*
 * Forwards each receiver with the stored boolean to q_2.B.a.
 */
package app.flow2

import F0.j
import F0.q_2

class FlagSetterLambda(val value: Boolean) : Function1<j, Unit> {
    override fun invoke(receiver: j) {
        q_2.B.a(receiver, value)
    }
}
