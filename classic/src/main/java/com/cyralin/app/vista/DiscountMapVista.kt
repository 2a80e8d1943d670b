/*
 * A discount map screen: it shows discounts, their nullable list of locations and a network error.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.DiscountLocation

@JvmSuppressWildcards
interface DiscountMapVista : IView {
    fun showDiscounts(discounts: List<Discount>)
    fun showLocations(benefitLocations: List<DiscountLocation>?)
    fun showNetworkError()
}
