/*
 * Parses a Uri's query into a KeySafeMap by splitting on "&" and then "=". A missing value becomes
 * "", and "+" becomes a space; for example "a=b+c&d" gives a="b c" and d="".
 */
package com.cyralin.app.extensions

import android.net.Uri
import com.cyralin.app.util.KeySafeMap

fun Uri.toKeySafeMap(): KeySafeMap<String>
        = KeySafeMap<String>().apply {
    query?.let {
        it.split("&").forEach {
            (it.split("=")).let { put(it[0], it.getOrElse(1) { "" }.replace("+", " ")) }
        }
    }
}
