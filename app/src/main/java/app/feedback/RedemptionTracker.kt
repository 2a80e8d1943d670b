/*
 * Posts one redemption analytics event per track call. The subject type, id and redemption type
 * are fixed at construction, so each instance reports the same event every time.
 */
package app.feedback

import cz.mitalor.core.network.data.entity.EventEntity
import cz.mitalor.core.network.data.entity.ProviderAnalyticsRedemptionType
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType

class RedemptionTracker(
    private val analyticsSource: AnalyticsSource,
    private val subjectType: ProviderAnalyticsSubjectType,
    private val entityId: String,
    private val redemptionType: ProviderAnalyticsRedemptionType,
) {

    suspend fun track() {
        analyticsSource.api.postEvent(
            EventEntity.createEntityRedemption(
                subjectType = subjectType,
                subjectId = entityId,
                redemptionType = redemptionType,
            ),
        )
    }
}
