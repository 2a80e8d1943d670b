/*
 * Map screen for a limited-offer detail that gives MapActivity its analytics source id and a
 * CouponDetailsMapIntent, which is rebuilt from the launching intent on every read.
 */
package com.cyralin.app.ui

import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.intent.CouponDetailsMapIntent
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_map_limited_offer_details)
class CouponDetailsMapActivity : MapActivity() {

    override val fromId: Int
        get() = R.string.analytics_category_limited_offer_details_map

    override val mapIntent: CouponDetailsMapIntent
        get() = CouponDetailsMapIntent(intent)
}
