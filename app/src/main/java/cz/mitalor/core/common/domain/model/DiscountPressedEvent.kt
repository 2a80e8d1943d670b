/*
 * Analytics event created for each discount press. At construction it packs the provider name and
 * provider id into its bundle under provider_name and provider_id.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import bundle.BundleFactory

class DiscountPressedEvent(
    providerName: String,
    providerId: Int,
) : AnalyticsEvent {
    override val name: String = "discount_pressed"

    override val params: Bundle? = BundleFactory.create(
        "provider_name" to providerName,
        "provider_id" to providerId,
    )
}
