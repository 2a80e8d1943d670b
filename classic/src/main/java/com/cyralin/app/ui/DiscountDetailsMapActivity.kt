package com.cyralin.app.ui

import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.intent.DiscountDetailsMapIntent
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_discount_details_map)
class DiscountDetailsMapActivity : MapActivity() {

    override val fromId: Int
        get() = R.string.analytics_category_discount_details_map

    /**
     * A getter, so the wrapper is rebuilt from the current intent on each access.
     */
    override val mapIntent: DiscountDetailsMapIntent
        get() = DiscountDetailsMapIntent(intent)
}
