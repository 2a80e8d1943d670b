/*
 * Analytics event named get_discount_online_pressed; its bundle holds the given discount id under
 * discount_id.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import bundle.BundleFactory

class GetDiscountOnlinePressedEvent(
    discountId: Int
) : AnalyticsEvent {
    override val name: String = "get_discount_online_pressed"

    override val params: Bundle? = BundleFactory.create("discount_id" to discountId)
}
