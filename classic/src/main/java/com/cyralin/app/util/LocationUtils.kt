/*
 * Keeps the location part of the saved feed filters consistent: a chosen geo location and the
 * device's user location exclude each other, and saving one clears the other. Both save methods
 * read currentFilters, change them and assign them back as a whole. Only saveGeoLocation also
 * resyncs notification subscriptions. The label and description helpers only read names, either
 * from the filters or from a GeoLocation.
 */
package com.cyralin.app.util

import android.content.Context
import com.cyralin.app.ISICApplication
import com.cyralin.app.extensions.invalidateSavedGeoLocation
import com.cyralin.app.extensions.invalidateSavedUserLocation
import com.cyralin.app.model.entities.Filters
import com.cyralin.app.model.entities.GeoLocation
import com.cyralin.app.model.entities.UserLocation
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.notifications.NotificationManager
import nl.jool.isic.R

object LocationUtils {

    @JvmStatic
    fun saveGeoLocation(context: ISICApplication, preferencesHelper: GeneralPreferenceHelper, geoLocation: GeoLocation) {
        val filters: Filters = preferencesHelper.currentFilters
        // A missing city, country or region gives the id 0L, alongside a null name.
        filters.setCity(geoLocation.city?.geoId?.toLong() ?: 0L, geoLocation.city?.name)
        filters.setCountry(geoLocation.country?.geoId?.toLong() ?: 0L, geoLocation.country?.name)
        filters.regionId = geoLocation.region?.geoId?.toLong() ?: 0L

        filters.setCityLocation(geoLocation.latitude, geoLocation.longitude)
        filters.invalidateSavedUserLocation()

        preferencesHelper.currentFilters = filters
        NotificationManager.syncSubscriptions(context)
    }

    @JvmStatic
    fun getLocationLabel(context: Context, filters: Filters): String {
        // The user location takes priority over the city, and the city over the country; when both
        // names are blank, the label is an empty string.
        return when {
            filters.userLocation != null -> context.getString(R.string.label_discount_feed_current_location)
            !filters.cityName.isNullOrBlank() -> filters.cityName!!
            !filters.countryName.isNullOrBlank() -> filters.countryName!!
            else -> ""
        }
    }

    @JvmStatic
    fun saveUserLocation(preferencesHelper: GeneralPreferenceHelper, userLocation: UserLocation) {
        val filters: Filters = preferencesHelper.currentFilters
        filters.userLocation = userLocation
        // This mirrors saveGeoLocation, so only one kind of location stays set; no subscription
        // sync follows here.
        filters.invalidateSavedGeoLocation()

        preferencesHelper.currentFilters = filters
    }

    @JvmStatic
    fun describeGeoLocation(geoLocation: GeoLocation): String? {
        val cityName = geoLocation.city?.name
        val countryName = geoLocation.country?.name
        return joinLocationNames(cityName, countryName)
    }

    @JvmStatic
    fun describeCurrentLocation(preferencesHelper: GeneralPreferenceHelper): String? {
        val currentFilters = preferencesHelper.currentFilters
        val cityName = currentFilters.cityName
        val countryName = currentFilters.countryName
        return joinLocationNames(cityName, countryName)
    }

    /**
     * Joins the non-blank names, so city Lyon and country France give "Lyon, France". With both
     * blank it returns an empty string, never null.
     */
    private fun joinLocationNames(cityName: String?, countryName: String?): String? {
        return when {
            !cityName.isNullOrBlank() && !countryName.isNullOrBlank() -> "$cityName, $countryName"
            !cityName.isNullOrBlank() -> cityName
            !countryName.isNullOrBlank() -> countryName
            else -> ""
        }
    }
}
