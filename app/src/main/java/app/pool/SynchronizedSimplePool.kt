/*
 * Wraps an androidx SimplePool so that acquire and release run under one shared lock, serializing
 * access across threads.
 */
package app.pool

import androidx.core.util.Pools

internal class SynchronizedSimplePool(
    maxPoolSize: Int
) : Pools.SimplePool<Any>(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }

    override fun acquire() = synchronized(lock) {
        super.acquire()
    }
}
