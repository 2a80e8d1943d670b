/*
 * Sends a URL as plain text to any app that accepts ACTION_SEND.
 */
package com.cyralin.app.intent

import android.content.Intent

class ShareIntent(url: String) : Intent(Intent.ACTION_SEND) {
    init {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
}
