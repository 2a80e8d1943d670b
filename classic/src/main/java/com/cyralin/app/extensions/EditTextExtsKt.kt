/*
 * Exposes an EditText's text as a plain string property. Setting it places the cursor after the
 * last character.
 */
@file:JvmName("EditTextExtsKt")

package com.cyralin.app.extensions

import android.widget.EditText

var EditText.content: String
    get() = text.toString()
    set(content) {
        setText(content)
        setSelection(content.length)
    }
