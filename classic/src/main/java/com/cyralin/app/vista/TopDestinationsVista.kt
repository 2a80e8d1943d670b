/*
 * A list of top destinations, with no-internet and error states.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.TopDestination

@JvmSuppressWildcards
interface TopDestinationsVista : IView {
    fun showDestinations(destinations: List<TopDestination>)
    fun showNoInternetConnection()
    fun showErrorMessage()
}
