package app.location

import C4.f_2

class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?
) : f_2<Any?> {

    // Every kind forwards the result to the callback unchanged
    override fun e(result: Any?) {
        // The callback's return value is discarded.
        callback(result)
    }
}
