/*
 * Shared base for screen navigation. Subclasses implement resolve against the stored preferences
 * and the intent repository, and use the location checks defined here.
 */
package com.cyralin.app.ui.navigation

import android.app.Activity
import android.content.Intent
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.extensions.enabled
import com.cyralin.app.extensions.locationManager
import com.cyralin.app.model.preferences.GeneralPreferenceHelper

abstract class Navigation(protected val preferences: GeneralPreferenceHelper, protected val intentRepository: IntentRepository) {
    abstract fun resolve(): Result?

    private fun hasUserLocation() = preferences.currentFilters.userLocation != null

    /**
     * Location counts as handled when a user location is stored and the location manager is
     * enabled, or when a location filter is set.
     */
    protected fun isLocationHandled(host: Activity) = isLocationEnabled(host) || preferences.isLocationFilterSet()

    protected fun isLocationEnabled(host: Activity) =
        hasUserLocation() && host.locationManager.enabled

    /**
     * Carries the next intent and a proceed flag. Every subclass shown sets proceed to true.
     */
    class Result(val next: Intent, val proceed: Boolean)
}
