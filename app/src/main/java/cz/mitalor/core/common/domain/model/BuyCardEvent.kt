/*
 * Singleton analytics event with the fixed name buy_a_card_pressed and null parameters.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object BuyCardEvent : AnalyticsEvent {
    override val name: String = "buy_a_card_pressed"
    override val params: Bundle? = null
}
