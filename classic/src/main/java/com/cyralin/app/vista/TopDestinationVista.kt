/*
 * A single destination's discounts, with no-internet and general errors.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Discount

@JvmSuppressWildcards
interface TopDestinationVista : IView {
    fun showDiscounts(discountList: List<Discount>)
    fun showNoInternet()
    fun showError()
}
