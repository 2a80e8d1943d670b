/*
 * newSession makes the started activity replace the whole task. toKeySafeMap copies every extra
 * into a KeySafeMap as strings after logging the extras bundle at error level.
 */
package com.cyralin.app.extensions

import android.content.Intent

import com.cyralin.app.util.KeySafeMap

import timber.log.Timber

fun Intent.newSession(): Intent {
    return apply {
        // Assigning to flags replaces any flags already set on the intent.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
}

fun Intent.toKeySafeMap(): KeySafeMap<String> {
    val keyValuePair = KeySafeMap<String>()

    val extras = getExtras()
    Timber.e(extras?.toString())

    extras?.keySet()?.forEach {
        val value = extras[it]
        // Null extras are stored as empty strings, and all other values are stored via toString().
        keyValuePair.put(it, value?.toString() ?: "")
    }

    return keyValuePair
}
