/*
 * Copies every entry of a string map, key by key, into a new KeySafeMap.
 */
package com.cyralin.app.extensions

import com.cyralin.app.util.KeySafeMap

fun Map<String, String>.toKeySafeMap(): KeySafeMap<String> {
    val map = KeySafeMap<String>()
    for (key in this.keys) {
        map.put(key, getValue(key))
    }
    return map
}
