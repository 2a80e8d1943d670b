/*
 * A one-argument function that picks its behaviour from a kind code fixed at construction,
 * adapting the argument before it calls the stored delegate or handling the delegate's result
 * afterwards. The no-argument constructor fixes kind 12 with a preset delegate, and the other
 * constructor takes both values. Kinds 21 and 22 take the same lock on c0.l_2.b: 21 draws an id
 * from a shared counter and 22 folds the delegate's result into shared state. Any kind not listed
 * casts the argument to String, calls the delegate and returns Unit.
 */
package app.discounts.adapters

import L.O0_2
import L.P0_2
import L.x0_2
import L.y0_2
import Yd.w_2
import kotlin.jvm.internal.Lambda

class DelegatingFunction : Lambda<Any?>, (Any?) -> Any? {

    private val kind: Int
    private val delegate: (Any?) -> Any?

    /** Converts a nanosecond value to milliseconds before delegating. */
    constructor() : super(1) {
        this.kind = 12
        this.delegate = x.o_2.i
    }

    constructor(kind: Int, delegate: (Any?) -> Any?) : super(1) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5 -> return x0_2(p1 as y0_2, delegate)
            6 -> return O0_2(p1 as P0_2, delegate)
            // Integer division truncates, so 5,999,999 becomes 5.
            12 -> return delegate((p1 as Number).toLong() / 1000000L)
            18 -> return delegate(p1 as w_2)!!.toString()
            21 -> {
                val entry = p1 as c0.j
                val id = synchronized(c0.l_2.b) {
                    // The post-increment returns the value from before the increment, so each
                    // caller gets a distinct id even when calls run concurrently.
                    c0.l_2.d++
                }
                return c0.e_2(id, entry, delegate)
            }
            22 -> {
                val result = delegate(p1 as c0.j) as c0.f_2
                synchronized(c0.l_2.b) {
                    c0.l_2.c = c0.l_2.c.x(result.d())
                }
                return result
            }
            23 -> {
                // Masking with 0xffffffffL keeps only the low 32 bits. For example, 0x1_0000_0005
                // gives 5.
                val size = ((p1 as T0.k).a and 0xffffffffL).toInt()
                val offset = com.bumptech.glide.d_2.d(0, (delegate(size) as Number).toInt())
                return T0.i_2(offset)
            }
            24 -> {
                val size = ((p1 as T0.k).a and 0xffffffffL).toInt()
                val offset = com.bumptech.glide.d_2.d(0, (delegate(size) as Number).toInt())
                return T0.i_2(offset)
            }
            25 -> return delegate((p1 as Number).toLong())
            else -> {
                // A non-String argument fails here with ClassCastException.
                delegate(p1 as String)
                return Unit
            }
        }
    }
}
