/*
 * Event tracker whose track does nothing, so every event is dropped.
 */
package app.analytics

class NullEventTracker : EventTracker {
    override fun track(event: AnalyticsEvent) {}
}
