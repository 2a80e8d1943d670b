/*
 * Analytics event for an unsuccessful card validity check. Unlike the successful one, it builds a
 * bundle that holds the nullable error code under error_code.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import bundle.BundleFactory

class CardValidityCheckUnsuccessfulEvent(
    errorCode: Int?
) : AnalyticsEvent {
    override val name: String = "card_validity_check_unsuccessful"

    override val params: Bundle? = BundleFactory.create("error_code" to errorCode)
}
