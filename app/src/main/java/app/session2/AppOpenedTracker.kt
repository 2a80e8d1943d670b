/*
 * Posts an application-opened analytics event for the profile, but only after fetching credentials
 * succeeds; any other result sends nothing.
 */
package app.session2

import cz.mitalor.core.network.data.entity.EventEntity
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType
import cz.mitalor.core.network.domain.model.Result

class AppOpenedTracker(private val source: SourceRepositoryPair) {
    suspend fun track() {
        val result = source.repository.fetchCredentials()
        if (result is Result.Success) {
            source.source.postEvent(EventEntity.createApplicationOpenedPayload(
                ProviderAnalyticsSubjectType.PROFILE,
                result.data?.id ?: 0L
            ))
        }
    }
}
