package cz.mitalor.core.network.domain.model

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Wraps a cached item together with the time it was stored.
 */
data class CacheEntry<T>(val data: T, val timestamp: Long = System.currentTimeMillis()) {
    /**
     * Measured from the stored timestamp; a future timestamp gives a negative age.
     */
    fun getAge(): Duration = (System.currentTimeMillis() - timestamp).milliseconds
}
