/*
 * Provides the coupon-specific parts of a benefit-use flow driven by BenefitUsePresenter: how to
 * request a voucher, whether one is already issued, and how errors are resolved and logged. The
 * coupon is lateinit and saved through Icepick, so it must be assigned or restored before any of
 * these members run.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity

import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.base.FirebaseAnalytics
import com.cyralin.app.model.CouponModel
import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.model.entities.Voucher
import com.cyralin.app.network.resolver.UseBenefitErrorResolver
import com.cyralin.app.vista.CouponUseVista

import icepick.State

import io.reactivex.Single

import nl.jool.isic.R

abstract class CouponUsePresenter<V : CouponUseVista>(private val model: CouponModel) : BenefitUsePresenter<V>() {

    @State
    lateinit var coupon: Coupon
    override fun createVoucherSingle(): Single<Voucher> {
        return model.getVoucher(coupon)
    }

    /**
     * A new resolver with a new tracker is built on every access.
     */
    override val errorResolver: UseBenefitErrorResolver get() {
        return UseBenefitErrorResolver(view, Tracker())
    }

    override val isIssuedAlready: Boolean get() {
        val coupon = coupon
        // Voucher type 1 that may be used only once
        return coupon.voucherType == 1 && coupon.isOneUseOnly
    }

    override fun onVoucherIssued(voucher: Voucher) {
        // The issued voucher is kept on the coupon itself.
        coupon.voucher = voucher
    }

    private inner class Tracker : UseBenefitErrorResolver.Tracker {
        private val analytics = FirebaseAnalytics()

        private fun trackScreen(screenId: Int) {
            // Nothing is logged when the view or its activity is null.
            view?.activity?.let {
                createAnalyticsTracker(it).track(ScreenView(it.getString(screenId), it))
            }
        }

        override fun trackSuspended() {
            trackScreen(R.string.analytics_screen_coupon_error_usage_limit_exceeded)
        }

        override fun trackInvalid() {
            trackScreen(R.string.analytics_screen_coupon_error_already_redeemed)
        }

        override fun trackLimitReached() {
            trackScreen(R.string.analytics_screen_coupon_issue_error)
        }

        override fun trackUnavailable() {
            trackScreen(R.string.analytics_screen_coupon_error_invalid_verification)
        }

        /**
         * The fully qualified name is needed because this inner class is also named Tracker.
         */
        fun createAnalyticsTracker(activity: Activity): com.cyralin.app.analytics.Tracker<FAEvent> {
            return analytics.getTracker(activity)
        }
    }
}
