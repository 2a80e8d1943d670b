package app.analytics

import android.os.Bundle

/**
 * An event for the analytics tracker: its name and parameters.
 */
interface AnalyticsEvent {
    val name: String
    val params: Bundle?
}
