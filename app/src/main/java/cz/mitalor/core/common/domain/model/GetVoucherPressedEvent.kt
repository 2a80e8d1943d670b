/*
 * Analytics event named get_voucher_pressed; its bundle carries the discount id under the same
 * discount_id key as GetDiscountOnlinePressedEvent.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import bundle.BundleFactory

class GetVoucherPressedEvent(
    discountId: Int
) : AnalyticsEvent {
    override val name: String = "get_voucher_pressed"

    override val params: Bundle? = BundleFactory.create("discount_id" to discountId)
}
