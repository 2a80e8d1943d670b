/*
 * View contract for discount details, typed to discounts and their locations through the generic
 * benefit-details contract, with image, title, favorite state and visibility, errors, not-found
 * and location display.
 */
package com.cyralin.app.vista

import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.Discount
import com.cyralin.app.model.entities.DiscountLocation
import com.cyralin.app.util.KeySafeMap

interface DiscountDetailsVista : BenefitDetailsVista<Discount, DiscountLocation> {
    /**
     * Both from and params are nullable here, so callers must handle a view opened without them.
     */
    val from: From?
    val params: KeySafeMap<String>?
    fun showDiscountImage()
    fun showDiscountDetails()
    fun setFavorite(favorite: Boolean)
    fun setFavoriteVisible(visible: Boolean)
    fun showDiscountError()
    fun showDiscountNotFound()
    fun showDiscountTitle(url: String)

    fun showDiscountLocations()
    fun hideDiscountLocations()

}
