/*
 * Reads a string, returning an empty string when the key is missing or maps to null.
 */
package com.cyralin.app.extensions

import android.os.Bundle

fun Bundle.getStringOrEmpty(key: String): String =
        getString(key, "")
