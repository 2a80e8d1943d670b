/*
 * A location suggestion screen: loading, a list of suggested locations and a network dialog.
 */
package com.cyralin.app.vista

import com.cyralin.app.model.entities.GeoLocation

@JvmSuppressWildcards
interface LocationSuggestionVista : IView {
    fun setLoading(isLoading: Boolean)
    fun showLocations(locations: List<GeoLocation>)
    fun showNetworkDialog()
}
