/*
 * Posts a view analytics event for the subject type and id given at construction; each track call
 * sends one event.
 */
package app.feedback

import cz.mitalor.core.network.data.entity.EventEntity
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType

class ViewTracker(
    private val analyticsSource: ViewAnalyticsSource,
    private val subjectType: ProviderAnalyticsSubjectType,
    private val entityId: String,
) {

    suspend fun track() {
        analyticsSource.api.postEvent(
            EventEntity.createEntityView(subjectType, entityId),
        )
    }
}
