/*
 * Callback for the four outcomes of a location picker: picked, user location chosen, confirmed and
 * dismissed; every argument may be null.
 */
package com.cyralin.app.ui

import com.cyralin.app.model.entities.GeoLocation
import com.cyralin.app.model.entities.UserLocation

interface OnLocationSelectedCallback {
    fun onLocationPicked(geoLocation: GeoLocation?)
    fun onUserLocationSelected(location: UserLocation?)
    fun onLocationConfirmed(geoLocation: GeoLocation?)
    fun onLocationDismissed(geoLocation: GeoLocation?)
}
