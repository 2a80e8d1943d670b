/*
 * Singleton analytics event with the fixed name card_validity_check_successful and no parameter
 * bundle.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object CardValidityCheckSuccessfulEvent : AnalyticsEvent {
    override val name: String = "card_validity_check_successful"
    override val params: Bundle? = null
}
