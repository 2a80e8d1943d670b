package app.analytics

/**
 * Records analytics events.
 */
interface EventTracker {
    fun track(event: AnalyticsEvent)
}
