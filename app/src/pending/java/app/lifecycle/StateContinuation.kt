/*
 * Holds the result, resume label and saved references of a suspended awaitLockedState call. On
 * resumption it stores the incoming result, sets the label's sign bit and calls awaitLockedState
 * again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.lifecycle.p_2
import app.state.awaitLockedState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.x_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var lifecycle: p_2? = null
    var stateRef: x_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        this.label = this.label or Integer.MIN_VALUE
        return awaitLockedState(null, this)
    }
}
