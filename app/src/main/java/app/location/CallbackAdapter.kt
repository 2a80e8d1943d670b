package app.location

import com.google.android.gms.tasks.OnSuccessListener

class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?
) : OnSuccessListener<Any?> {

    // Every kind forwards the result to the callback unchanged
    override fun onSuccess(result: Any?) {
        // The callback's return value is discarded.
        callback(result)
    }
}
