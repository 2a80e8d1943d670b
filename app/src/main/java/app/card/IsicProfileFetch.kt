/*
 * Fetches the card API profile, passing null, and converts it via toIsicProfile.
 */
package app.card

import cz.mitalor.core.network.domain.model.IsicProfile

class IsicProfileFetch(private val service: CardCacheRepository) {

    suspend fun fetch(): IsicProfile? {
        return toIsicProfile(service.cardApi.getProfile(null))
    }

}
