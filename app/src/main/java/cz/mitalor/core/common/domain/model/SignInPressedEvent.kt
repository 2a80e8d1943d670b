/*
 * Parameterless analytics event, sent under the name log_in_pressed when sign-in is pressed.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object SignInPressedEvent : AnalyticsEvent {
  override val name: String = "log_in_pressed"
  override val params: Bundle? = null
}
