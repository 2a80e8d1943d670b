/*
 * Failed sign-in analytics event whose bundle stores the error code under "error_code". The value
 * is null if no code is given.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import androidx.core.os.bundleOf

class SignInUnsuccessfulEvent(errorCode: Int?) : AnalyticsEvent {
  override val name: String = "log_in_unsuccessful"
  override val params: Bundle = bundleOf("error_code" to errorCode)
}
