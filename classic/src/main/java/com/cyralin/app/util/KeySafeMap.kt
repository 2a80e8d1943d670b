package com.cyralin.app.util

import com.cyralin.app.applinks.entities.Params

/**
 * Stores keys in lower case, so [get] and [put] ignore the case of the key.
 */
class KeySafeMap<V : Any> : HashMap<String, V> {

    constructor() : super()

    constructor(m: Map<String, V>) : super() { for ((k, v) in m) put(k, v) }

    /**
     * Enum names are lower-cased by get, so constant FOO finds stored key "foo".
     */
    fun getByParam(key: Params): V? = get(key.name)

    override fun get(key: String): V? = super.get(key.lowercase())

    override fun put(key: String, value: V): V? = super.put(key.lowercase(), value)
}
