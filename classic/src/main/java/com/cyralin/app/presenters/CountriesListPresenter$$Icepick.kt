/*
 * Copies the countries list of a CountriesListPresenter into a Bundle and back with the Icepick
 * helper, under keys prefixed by this class's qualified name.
 */
package com.cyralin.app.presenters

import android.os.Bundle
import icepick.Injector

open class `CountriesListPresenter$$Icepick`<T: CountriesListPresenter<*>>: Injector.Object<T>() {
    companion object {
        private val H = Injector.Helper("com.cyralin.app.presenters.CountriesListPresenter\$\$Icepick.")
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle means there is no saved state, so restore leaves the current list
        // untouched.
        if (state == null) {
            return
        }
        target.countries = H.getParcelableArrayList(state, "countries")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putParcelableArrayList(state, "countries", target.countries)
    }
}
