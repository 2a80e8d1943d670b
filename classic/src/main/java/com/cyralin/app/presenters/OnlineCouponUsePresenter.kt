/*
 * Drives coupon redemption online: when a voucher is issued the view gets its code, on attach it
 * gets the coupon's website, and copying puts the voucher code on the clipboard before the online
 * use link is shown.
 */
package com.cyralin.app.presenters

import com.cyralin.app.helper.ClipboardHelper
import com.cyralin.app.model.CouponModel
import com.cyralin.app.model.entities.Voucher
import com.cyralin.app.vista.OnlineBenefitUseVista

class OnlineCouponUsePresenter(model: CouponModel, private val clipboardHelper: ClipboardHelper) :
    CouponUsePresenter<OnlineBenefitUseVista>(model) {
    override fun onVoucherIssued(voucher: Voucher) {
        // The parent runs first, then the code is shown.
        super.onVoucherIssued(voucher)
        view.showOnlineCode(voucher.voucherCode)
    }

    override fun attachView(view: OnlineBenefitUseVista) {
        super.attachView(view)
        // The website is shown right after the parent's attach, before any voucher exists.
        view.showWebsite(coupon.webUrl)
    }

    fun copyVoucherCode() {
        clipboardHelper.copyText(coupon.voucher.voucherCode)
        view.showOnlineUseLink()
    }
}
