package app.ui.messages

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Shows a screen's short messages. */
class MessageController(private val context: Context) {
    fun show(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@Composable
fun rememberMessageController(): MessageController {
    val context = LocalContext.current
    return remember(context) { MessageController(context) }
}
