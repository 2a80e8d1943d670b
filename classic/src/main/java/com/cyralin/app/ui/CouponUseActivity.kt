/*
 * Base screen for using a coupon. The subclass's parseIntent provides the coupon, and whether it
 * is single-use picks the analytics category. The subclass's fragment is shown under a fixed tag.
 * Back presses and taps on the image view both ask that fragment to reload.
 */
package com.cyralin.app.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cyralin.app.databinding.ActivityCouponUseBinding
import com.cyralin.app.intent.CouponUseIntent
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.ui.fragments.CouponUseFragment
import nl.jool.isic.R

abstract class CouponUseActivity : AbstractActivity() {

    var analyticsCategory: Int = 0
        private set

    private fun dispatchBackToFragment() {
        // The cast holds only if createFragment returns a CouponUseFragment, because that fragment
        // is stored under this tag.
        val fragment = findFragmentByTag("tag-container") as CouponUseFragment<*, *>
        fragment.reload()
    }

    /**
     * super is not called, so a back press never finishes the activity from here; it only reloads
     * the fragment.
     */
    override fun onBackPressed() {
        dispatchBackToFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCouponUseBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_use)
        val intent = parseIntent(intent)
        val coupon = intent.coupon

        binding.imageView.setOnClickListener { dispatchBackToFragment() }

        analyticsCategory = if (coupon.isOneUseOnly)
            R.string.analytics_category_single_use_coupon
        else
            R.string.analytics_category_multi_use_coupon

        replaceFragment(createFragment(coupon), "tag-container")
    }

    abstract fun parseIntent(intent: Intent): CouponUseIntent
    abstract fun createFragment(coupon: Coupon): Fragment
}
