/*
 * Analytics event made for each category press. It carries the category name in its bundle under
 * the generic key name.
 */
package cz.mitalor.core.common.domain.model

import app.analytics.AnalyticsEvent
import android.os.Bundle
import bundle.BundleFactory

class CategoryPressedEvent(
    categoryName: String,
) : AnalyticsEvent {
    override val name: String = "category_pressed"

    override val params: Bundle? = BundleFactory.create("name" to categoryName)
}
