package app.feedback

import api.EventApi
import cz.mitalor.core.network.data.entity.ProviderAnalyticsRedemptionType
import cz.mitalor.core.network.data.entity.ProviderAnalyticsSubjectType
import suspension.CoroutineRunner

/** The back end's analytics events of providers and benefits. */
open class AnalyticsSource(val api: EventApi)

/** Records a redemption of a benefit: shown card, redirect or issued voucher; a failure is not the user's. */
class ProviderAnalyticsRepository(api: EventApi) : AnalyticsSource(api) {
    suspend fun trackRedemption(subjectType: ProviderAnalyticsSubjectType, entityId: String, redemptionType: ProviderAnalyticsRedemptionType) {
        CoroutineRunner.runForResult { RedemptionTracker(this, subjectType, entityId, redemptionType).track() }
    }
}

typealias ViewAnalyticsSource = AnalyticsSource

/** Records that the user saw a provider or a benefit; [trackViewIfNeeded] once per subject while the app runs. */
class TrackerRepository(api: EventApi) : AnalyticsSource(api) {
    private val seen = mutableSetOf<Pair<ProviderAnalyticsSubjectType, String>>()

    suspend fun trackView(subjectType: ProviderAnalyticsSubjectType, subjectId: String) {
        CoroutineRunner.runForResult { ViewTracker(this, subjectType, subjectId).track() }
    }

    suspend fun trackViewIfNeeded(subjectType: ProviderAnalyticsSubjectType, subjectId: String) {
        if (synchronized(seen) { seen.add(subjectType to subjectId) }) trackView(subjectType, subjectId)
    }
}
