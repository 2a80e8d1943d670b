/*
 * Parameterless analytics event with a fixed name, sent when renew card is pressed.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object RenewCardEvent : AnalyticsEvent {
  override val name: String = "renew_card_pressed"
  override val params: Bundle? = null
}
