/*
 * Action that opens one of two fixed web pages through the given UriHandler, picked by type.
 */
package app.more

import androidx.compose.ui.platform.UriHandler
import web.openUrl

class OpenWebPageAction(
    private val link: UriHandler,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        // Type 0 picks the first page, and every other value picks the second.
        when (type) {
            0 -> link.openUrl("https://www.cardservice.example/faq/")
            else -> link.openUrl("https://www.cardservice.example/delete-profile")
        }
    }
}
