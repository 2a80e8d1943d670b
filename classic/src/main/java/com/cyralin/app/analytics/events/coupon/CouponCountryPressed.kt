/*
 * The same event as CountryPressed, counted under the Limited offers category.
 */
package com.cyralin.app.analytics.events.coupon

import com.cyralin.app.analytics.events.CountryPressed

data class CouponCountryPressed(private val countryName: String) : CountryPressed(countryName) {
    override val category: String = "Limited offers"
}
