package app.ui.support

import android.content.Context
import android.widget.Toast

/**
 * Shows short messages to the user over whatever screen is open.
 */
class PlatformHelper(private val context: Context) {
    fun show(text: String) {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
