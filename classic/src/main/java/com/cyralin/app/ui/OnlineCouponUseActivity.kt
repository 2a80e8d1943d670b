/*
 * Coupon-use screen for online coupons: it reads the launch intent as an OnlineCouponUseIntent and
 * supplies the online fragment to the CouponUseActivity base.
 */
package com.cyralin.app.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.cyralin.app.intent.OnlineCouponUseIntent
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.ui.fragments.OnlineCouponUseFragment

class OnlineCouponUseActivity : CouponUseActivity() {
    override fun createFragment(coupon: Coupon): Fragment {
        // Reuses a fragment already attached under "tag-container", such as after recreation,
        // before building a new one.
        return findFragmentByTag("tag-container") as? OnlineCouponUseFragment
                ?: OnlineCouponUseFragment.newInstance(coupon, analyticsCategory)
    }

    override fun parseIntent(intent: Intent): OnlineCouponUseIntent {
        return OnlineCouponUseIntent(intent)
    }
}
