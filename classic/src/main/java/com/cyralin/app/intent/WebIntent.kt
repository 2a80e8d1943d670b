/*
 * Builds a view intent for a web address.
 */
package com.cyralin.app.intent

import android.content.Intent
import com.cyralin.app.extensions.toUri

class WebIntent(webUrl: String) : Intent(Intent.ACTION_VIEW) {
    init {
        val url = if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
            "http://$webUrl"
        } else {
            webUrl
        }
        data = url.toUri()
    }
}
