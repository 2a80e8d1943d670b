/*
 * Shows an in-store coupon's voucher. When the view is attached, the coupon's voucher setting
 * picks a barcode or a QR layout. When a voucher is issued, the view shows either its
 * representation plus the voucher code, or a QR fallback built from the code alone.
 */
package com.cyralin.app.presenters

import com.cyralin.app.model.CouponModel
import com.cyralin.app.model.entities.Voucher
import com.cyralin.app.model.entities.VoucherSetting
import com.cyralin.app.vista.InStoreCouponUseVista

class InStoreCouponUsePresenter(model: CouponModel) : CouponUsePresenter<InStoreCouponUseVista>(model) {

    override fun attachView(vista: InStoreCouponUseVista) {
        super.attachView(vista)
        // A coupon without a voucher setting leaves both layout types unselected.
        coupon.voucherSetting?.run {
            showVoucherSetting(this)
        }
    }

    private fun showVoucherSetting(setting: VoucherSetting) {
        if (setting.isBarCode()) {
            view.showBarcodeType()
        } else {
            view.showQrCodeType()
        }
    }

    override fun onVoucherIssued(voucher: Voucher) {
        val vista = view
        super.onVoucherIssued(voucher)
        // With no representation, only the fallback is shown, and the voucher code is not shown
        // separately.
        if (voucher.representation == null) {
            vista.showQrCodeFallback(voucher.voucherCode)
        } else {
            vista.showRepresentationCode(voucher.representation)
            vista.showVoucherCode(voucher.voucherCode)
        }
    }
}
