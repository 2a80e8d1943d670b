/*
 * Runs the coupon-use flow for in-store coupons on top of CouponUseActivity: it supplies the
 * intent parser and the fragment, and handles the fragment's close request.
 */
package com.cyralin.app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.intent.InStoreCouponUseIntent
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.ui.fragments.InStoreCouponUseFragment
import nl.jool.isic.R

class InStoreCouponUseActivity : CouponUseActivity(), InStoreCouponUseFragment.Interaction {

    override fun onCloseRequested() {
        // Shows the message for analyticsCategory, then records the show card press for the same screen.
        super.showMessage(analyticsCategory)
        AnalyticsUtil.trackBasicAction(analyticsCategory, R.string.analytics_events_show_card_pressed)
    }

    override fun createFragment(coupon: Coupon): Fragment {
        // Reuses a fragment already held under "tag-container", such as after recreation, so a new
        // one is built from coupon only when none exists; in the reuse case the coupon argument is
        // ignored.
        val fragment = findFragmentByTag("tag-container") as? InStoreCouponUseFragment

        return fragment ?: InStoreCouponUseFragment.newInstance(coupon, analyticsCategory)
    }

    override fun parseIntent(intent: Intent): InStoreCouponUseIntent {
        return InStoreCouponUseIntent(intent)
    }
}
