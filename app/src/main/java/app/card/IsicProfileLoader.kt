/*
 * Runs an IsicProfileFetch through CoroutineRunner.execute and returns the profile it produces.
 */
package app.card

import cz.mitalor.core.network.domain.model.IsicProfile
import suspension.CoroutineRunner

class IsicProfileLoader(private val service: CardCacheRepository) {

    suspend fun load(): IsicProfile? = CoroutineRunner.execute {
        IsicProfileFetch(service).fetch()
    }

}
