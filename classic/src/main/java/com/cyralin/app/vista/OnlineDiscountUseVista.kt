package com.cyralin.app.vista

import android.graphics.Bitmap

/**
 * Online discount use view that adds a QR bitmap (possibly null), a hide call, a URL, code text
 * and a use error.
 */
interface OnlineDiscountUseVista : OnlineBenefitUseVista {
    fun showOnlineUseError()
    fun showQrCode(bitmap: Bitmap?)
    fun hideQrCode()
    fun showDiscountUrl(url: String)
    fun showDiscountCodeText(code: String)
    fun showDiscountCode()
}
