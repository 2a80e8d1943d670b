package app.card

import app.shared.support.AppHelpers
import cz.mitalor.core.network.domain.model.IsicProfile

class IsicProfileFetch(private val service: CardCacheRepository) {

    suspend fun fetch(): IsicProfile {
        // Passes null to getProfile, then converts the response through AppHelpers.
        return AppHelpers.toIsicProfile(service.cardApi.getProfile(null))
    }

}
