/*
 * Converts a TopDestination into a GeoLocation. It holds three GeoInfo entries in the order city,
 * country, region, with only the city carrying the title, and it copies the coordinates.
 */
@file:JvmName("TopDestinationExtsKt")

package com.cyralin.app.extensions

import com.cyralin.app.model.entities.GeoInfo
import com.cyralin.app.model.entities.GeoLocation
import com.cyralin.app.model.entities.TopDestination

fun TopDestination.toGeoLocation(): GeoLocation
        = GeoLocation().apply {
    locations = listOf(
            GeoInfo(cityId, title, "CITY"),
            GeoInfo(countryId, null, "COUNTRY"),
            GeoInfo(regionId, null, "REGION")
    )
    // The qualified this is needed because inside apply, a bare latitude would refer to the
    // GeoLocation's own property.
    latitude = this@toGeoLocation.latitude
    longitude = this@toGeoLocation.longitude
}
