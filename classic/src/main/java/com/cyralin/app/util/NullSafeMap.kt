/*
 * String-to-String HashMap whose putIfNotNull skips null values instead of storing them.
 */
package com.cyralin.app.util

class NullSafeMap : HashMap<String, String> {

    constructor(capacity: Int) : super(capacity)

    override fun put(key: String, value: String): String? = super.put(key, value)

    fun putIfNotNull(key: String, value: String?) {
        value?.let {
            put(key, it)
        }
    }
}
