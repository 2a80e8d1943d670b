/*
 * Shows recent location searches on a BaseVista screen.
 */
package com.cyralin.app.vista

import com.cyralin.app.base.BaseVista
import com.cyralin.app.model.entities.GeoLocation

@JvmSuppressWildcards
interface RecentLocationSearchVista : BaseVista {
    fun showRecentLocations(geoLocations: List<GeoLocation>)
}
