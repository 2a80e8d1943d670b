/*
 * Lazily creates one instance from the first call's argument; a locked recheck lets creator run
 * once, and reset clears the instance.
 */
package com.cyralin.app.util

abstract class SingletonContainer<out T: Any, in A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun reset(): Unit {
        instance = null
    }

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
}
