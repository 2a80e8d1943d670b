package biometric

import android.os.CancellationSignal

// Forwards the cancellation of a signal to the given callback.
class CancelListener(
    private val onCancel: () -> Unit
) : CancellationSignal.OnCancelListener {
    /**
     * Runs when the signal's cancel() is called and forwards to onCancel.
     */
    override fun onCancel() {
        onCancel.invoke()
    }
}
