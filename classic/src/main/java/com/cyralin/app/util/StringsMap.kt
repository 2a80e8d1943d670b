/*
 * A string-to-string hash map whose writes accept any value and store its toString() text.
 */
package com.cyralin.app.util

class StringsMap : HashMap<String, String>() {

    fun putString(key: String, value: Any): String? {
        return put(key, value.toString())
    }

    operator fun set(key: String, value: Any) {
        this.putString(key, value)
    }
}
