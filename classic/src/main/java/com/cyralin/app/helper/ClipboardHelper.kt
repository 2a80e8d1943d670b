/*
 * Puts text on the system clipboard as a plain-text clip labelled "COUPON CODE"; nothing happens
 * if the context is unavailable.
 */
package com.cyralin.app.helper

import android.content.ClipData
import android.content.Context
import com.cyralin.app.extensions.clipboardManager
import com.cyralin.app.util.weak

class ClipboardHelper(context: Context) {

    /**
     * Read through the weak delegate, so it can be null; every use goes through a safe call.
     */
    private val context: Context? by weak(context)

    fun copyText(text: String) {
        context?.clipboardManager?.setPrimaryClip(ClipData.newPlainText("COUPON CODE", text))
    }
}
