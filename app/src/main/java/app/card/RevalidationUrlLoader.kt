/*
 * Runs a RevalidationUrlFetch through CoroutineRunner.execute and returns its URL.
 */
package app.card

import suspension.CoroutineRunner

internal class RevalidationUrlLoader(private val service: CardCacheRepository) {

    suspend fun load(): String = CoroutineRunner.execute {
        RevalidationUrlFetch(service).fetch()
    }

}
