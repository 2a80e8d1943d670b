package app.ui.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The device's clipboard: a text put there can be pasted elsewhere.
 */
class PlatformHelper(private val context: Context) {
    fun setText(text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
