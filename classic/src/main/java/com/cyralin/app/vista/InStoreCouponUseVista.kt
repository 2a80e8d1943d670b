/*
 * Extends CouponUseVista for in-store use: barcode or QR type, the rendered code bitmap, the text
 * code and a QR fallback.
 */
package com.cyralin.app.vista

import android.graphics.Bitmap

interface InStoreCouponUseVista : CouponUseVista {
    fun showBarcodeType()
    fun showQrCodeType()
    fun showRepresentationCode(representation: Bitmap)
    fun showVoucherCode(voucherCode: String)
    fun showQrCodeFallback(voucherCode: String)
}
