/*
 * Parameterless analytics event with a fixed name, sent when visit as guest is pressed.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object VisitAsGuestEvent : AnalyticsEvent {
  override val name: String = "visit_as_guest_pressed"
  override val params: Bundle? = null
}
