package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

/**
 * Singleton without parameters; only the name string reaches analytics.
 */
object VisitAsGuestEvent : AnalyticsEvent {
  override val name: String = "card_validity_check_successful"
  override val params: Bundle? = null
}
