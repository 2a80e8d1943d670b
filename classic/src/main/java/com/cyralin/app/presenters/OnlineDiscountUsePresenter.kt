/*
 * Drives online use of a discount: it asks the discount model for a voucher, shows the discount's
 * website and voucher setting on attach, and chooses how an issued voucher is shown. discount is a
 * saved-state field that must be set before attachView or a voucher request; the state helper
 * restores it. Errors go through a resolver that logs screen views for each failure kind.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.helper.ClipboardHelper
import com.cyralin.app.model.DiscountModel
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.Voucher
import com.cyralin.app.model.entities.VoucherSetting
import com.cyralin.app.network.resolver.UseBenefitErrorResolver
import com.cyralin.app.vista.OnlineDiscountUseVista
import icepick.State
import io.reactivex.Single
import nl.jool.isic.R

class OnlineDiscountUsePresenter(
    private val discountModel: DiscountModel,
    private val clipboardHelper: ClipboardHelper
) : BenefitUsePresenter<OnlineDiscountUseVista>() {
    @State
    lateinit var discount: Discount

    override fun createVoucherSingle(): Single<Voucher> {
        return discountModel.getVoucher(discount)
    }

    override val isIssuedAlready: Boolean get() {
        // True only when voucherType equals 1 and the discount is one-use-only.
        return discount.voucherType == 1 && discount.isOneUseOnly
    }

    override val errorResolver: UseBenefitErrorResolver get() {
        // Each read builds a new tracker and resolver bound to the current view.
        val errorTracker: UseBenefitErrorResolver.Tracker = Tracker()
        return UseBenefitErrorResolver(view, errorTracker)
    }

    override fun onVoucherIssued(voucher: Voucher) {
        view.let {
            // The voucher is kept on the discount so copyVoucherCode can read it later;
            // voucherSetting must be non-null here.
            discount.voucher = voucher
            discount.voucherSetting!!.let { voucherSetting ->
                when {
                    (!voucherSetting.isQRCode() && !voucherSetting.isBarCode()) || voucher.representation != null -> {
                        voucher.representation?.let { repr ->
                            it.showQrCode(repr)
                        }
                        it.showDiscountCodeText(voucher.voucherCode)
                    }
                    else -> {
                        it.showDiscountUrl(voucher.voucherCode)
                    }
                }
            }
        }
    }

    private fun showVoucherSetting(voucherSetting: VoucherSetting) {
        view.run {
            // The QR check comes first, so a setting that is both QR and barcode hides the QR
            // code.
            when {
                voucherSetting.isQRCode() -> hideQrCode()
                voucherSetting.isBarCode() -> showOnlineUseError()
                else -> showDiscountCode()
            }
        }
    }

    override fun attachView(view: OnlineDiscountUseVista) {
        super.attachView(view)
        view.let {
            it.showWebsite(discount.webUrl)
            // With no voucher setting, only the website is shown.
            discount.voucherSetting?.let {
                showVoucherSetting(it)
            }
        }
    }

    fun copyVoucherCode() {
        // Needs onVoucherIssued to have stored a voucher first.
        clipboardHelper.copyText(discount.voucher.voucherCode)
        view.showOnlineUseLink()
    }

    /**
     * Maps each error kind to its own analytics screen name resource.
     */
    private inner class Tracker : UseBenefitErrorResolver.Tracker {
        private val analytics = com.cyralin.app.base.FirebaseAnalytics()
        private fun trackScreen(screenName: Int) {
            // Nothing is tracked when there is no view or activity.
            val activity = view?.activity
            activity?.let {
                getTracker(it).track(com.cyralin.app.analytics.events.ScreenView(activity.getString(screenName), it))
            }
        }

        override fun trackInvalid() {
            trackScreen(R.string.analytics_screen_redeem_online_discount_error_already_redeemed)
        }

        override fun trackSuspended() {
            trackScreen(R.string.analytics_screen_redeem_online_discount_error_usage_limit_exceeded)
        }

        override fun trackUnavailable() {
            trackScreen(R.string.analytics_screen_redeem_online_discount_error_invalid_verification)
        }

        override fun trackLimitReached() {
            trackScreen(R.string.analytics_screen_redeem_online_discount_issue_error)
        }

        fun getTracker(activity: Activity): com.cyralin.app.analytics.Tracker<FAEvent> = analytics.getTracker(activity)
    }
}
