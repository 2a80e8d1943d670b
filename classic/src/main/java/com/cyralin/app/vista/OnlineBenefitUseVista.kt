/*
 * Online benefit use view that adds a code, a use link and a website.
 */
package com.cyralin.app.vista

interface OnlineBenefitUseVista : CouponUseVista {
    fun showOnlineCode(code: String)
    fun showOnlineUseLink()
    fun showWebsite(url: String)
}
