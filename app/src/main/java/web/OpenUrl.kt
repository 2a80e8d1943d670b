package web

import androidx.compose.ui.platform.UriHandler

/** Opens [url] in the app that shows web pages. */
fun UriHandler.openUrl(url: String) = openUri(url)
