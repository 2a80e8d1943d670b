/*
 * Parameterless analytics event with a fixed name, sent when the ISIC card is shown.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object ShowIsicCardPressedEvent : AnalyticsEvent {
  override val name: String = "show_isic_card_pressed"
  override val params: Bundle? = null
}
