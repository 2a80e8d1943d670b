/*
 * A details screen that is generic over the benefit type T and its location type U.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.Benefit
import com.cyralin.app.model.entities.BenefitLocation

interface BenefitDetailsVista<T : Benefit, U> : IView {
    fun showBenefit(benefit: T, showImages: Boolean)
    fun setLocations(newLocations: List<@JvmSuppressWildcards U>?)
    fun showInvalidDynamicLink()
}
