package app.ui.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler

/** Opens a web page in the browser. */
class BrowserLauncher {
    fun open(url: String, uriHandler: UriHandler) = uriHandler.openUri(url)
}

@Composable
fun rememberBrowserLauncher(): BrowserLauncher = remember { BrowserLauncher() }
