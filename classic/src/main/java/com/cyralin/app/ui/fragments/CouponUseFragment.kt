/*
 * Base fragment for coupon screens. newInstance stores a coupon and an analytics category in the
 * fragment arguments, and onCreate copies them into the presenter and the category field. Resume,
 * cover clicks and quitting then send analytics events built from those values. If arguments are
 * never set, the presenter keeps whatever coupon it already has and category stays 0.
 */
package com.cyralin.app.ui.fragments

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.analytics.events.coupon.ShowCodePressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.CouponComponent
import com.cyralin.app.dagger.components.DaggerCouponComponent
import com.cyralin.app.dagger.modules.CouponModule
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.presenters.CouponUsePresenter
import com.cyralin.app.vista.CouponUseVista
import nl.jool.isic.R

abstract class CouponUseFragment<P : CouponUsePresenter<*>, B : ViewDataBinding> : BenefitUseFragment<P, B>(), CouponUseVista, Injectable {
    protected fun buildCouponComponent(): CouponComponent {
        val couponBuilder = DaggerCouponComponent.builder()
        // context!! throws when the fragment is not attached, so this must only be called while it
        // is attached.
        couponBuilder.setAppComponent(ISICApplication.getComponent(context!!))
        couponBuilder.setCouponModule(CouponModule(context!!))
        return couponBuilder.build()
    }

    /**
     * A string resource id used as the analytics category. It is 0 when no argument was given.
     */
    var category: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val coupon: Coupon? = arguments!!.getParcelable("arg_coupon")
            if (coupon != null) {
                // A missing coupon leaves the presenter's current coupon unchanged.
                presenter.coupon = coupon
            }
            category = arguments!!.getInt("arg_category")
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name depends on isUseAllowed: show-code when true, details otherwise.
        activity?.let { activity ->
            activity.tracker.track(ScreenView(getString(if (isUseAllowed) R.string.analytics_screen_coupon_show_code else R.string.analytics_screen_coupon_details), activity))
        }
    }

    override fun onCoverClicked() {
        // Nothing is tracked if the fragment is detached or the coupon has no provider.
        activity?.let { activity ->
            presenter.coupon.provider?.let { provider ->
                activity.tracker.track(ShowCodePressed(From.Other(category), presenter.coupon.benefitId, provider.name))
            }
        }
    }

    protected override fun onUserQuit() {
        val category = category
        // Only the single-use coupon category reports the close press.
        if (category == R.string.analytics_category_single_use_coupon) {
            AnalyticsUtil.trackBasicAction(category, R.string.analytics_event_close_pressed)
        }
    }

    companion object {
        /**
         * Returns the same fragment that was passed in, so callers keep its concrete type. The
         * keys must match those read in onCreate.
         */
        fun <F : CouponUseFragment<*, *>> newInstance(coupon: Coupon, category: Int, fragment: F): F {
            val args = Bundle()
            args.putParcelable("arg_coupon", coupon)
            args.putInt("arg_category", category)

            fragment.arguments = args
            return fragment
        }
    }
}
