/*
 * Subclasses define what a click on the benefit or location at a position does.
 */
package com.cyralin.app.presenters

import com.cyralin.app.model.entities.LocationIds
import com.cyralin.app.vista.BenefitDetailsVista

abstract class BenefitDetailsPresenter<V : BenefitDetailsVista<*, *>> : RxPresenter<V>() {

    abstract fun onBenefitClick(position: Int)

    abstract fun onLocationClick(position: Int, locationIds: LocationIds?)
}
