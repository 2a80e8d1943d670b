/*
 * Callback for a tap on the empty map versus a tap on a benefit location.
 */
package com.cyralin.app.ui.fragments.map.listener

import com.cyralin.app.model.entities.BenefitLocation

interface OnMapClickEvent {
    fun onMapClicked()
    fun onLocationSelected(benefitLocation: BenefitLocation<*>)
}
