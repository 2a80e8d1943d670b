/*
 * A zero-argument function that calls the stored callback exactly once with a fixed value picked
 * by kind, discards the callback's result and returns Unit.
 */
package app.discounts.adapters

import kotlin.jvm.internal.Lambda
import z0.W_2

class DefaultArgCall(val kind: Int, private val callback: (Any?) -> Any?) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 10 and 18 pass an empty string, kind 11 passes Boolean.FALSE, kinds 12 to 17
        // pass null, and any other kind passes W_2.a0.
        when (kind) {
            0 -> callback("")
            1 -> callback("")
            2 -> callback("")
            3 -> callback("")
            4 -> callback("")
            5 -> callback("")
            6 -> callback("")
            7 -> callback("")
            8 -> callback("")
            9 -> callback("")
            10 -> callback("")
            11 -> callback(java.lang.Boolean.FALSE)
            12 -> callback(null)
            13 -> callback(null)
            14 -> callback(null)
            15 -> callback(null)
            16 -> callback(null)
            17 -> callback(null)
            18 -> callback("")
            else -> callback(W_2.a0)
        }
        return Unit
    }
}
