/*
 * Click span that runs the given action on tap, with default link styling.
 */
package com.cyralin.app.ui.view

import android.text.style.ClickableSpan
import android.view.View

class SimpleClickableSpan(private val action: ()->Unit) : ClickableSpan() {

    override fun onClick(widget: View) = action()
}
