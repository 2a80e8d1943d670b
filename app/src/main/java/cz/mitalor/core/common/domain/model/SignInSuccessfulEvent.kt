/*
 * Parameterless analytics event, sent under the name log_in_successful after a sign-in succeeds.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle

object SignInSuccessfulEvent : AnalyticsEvent {
  override val name: String = "log_in_successful"
  override val params: Bundle? = null
}
