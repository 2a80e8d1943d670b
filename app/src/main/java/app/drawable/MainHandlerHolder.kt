/*
 * Each call creates a new Handler bound to the main looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

object MainHandlerHolder : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
