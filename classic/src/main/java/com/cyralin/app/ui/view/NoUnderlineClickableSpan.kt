/*
 * Click span that runs the given action on tap and keeps the default link styling from super,
 * except for the underline.
 */
package com.cyralin.app.ui.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan(private val action: ()->Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        ds.isUnderlineText = false
    }
}
