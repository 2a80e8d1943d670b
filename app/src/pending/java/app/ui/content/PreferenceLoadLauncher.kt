package app.ui.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the store write on the IO dispatcher. The loader then switches to Main for the callback.
 */
fun PreferenceLoadLauncher(
    host: SettingsHost,
    onCompleted: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO, PreferenceLoader(host, onCompleted))
}
