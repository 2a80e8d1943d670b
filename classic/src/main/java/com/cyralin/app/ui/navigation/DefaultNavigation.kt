/*
 * Picks the first screen to open from the stored preferences. The branches are checked in order,
 * so an earlier match wins over any later one. The result always asks to proceed, and resolve
 * returns null once the host activity can no longer be read.
 */
package com.cyralin.app.ui.navigation

import android.app.Activity
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.intent.WalkThroughIntent
import com.cyralin.app.intent.WelcomeIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.util.weak

class DefaultNavigation(host: Activity, preferences: GeneralPreferenceHelper, intentRepository: IntentRepository) : Navigation(preferences, intentRepository) {

    private val host by weak(host)

    override fun resolve(): Result? {
        return host?.let {
            // The walk-through is chosen only when there is no current user and the never-show
            // flag is set, and this is checked before any location test.
            val next = if(!preferences.hasCurrentUser() && preferences.isNeverShowWalkThrough())
                WalkThroughIntent(it)
            else if(isLocationHandled(it))
                HomeIntent(it)
            else if(!preferences.isGettingStarted() && !preferences.hasCurrentUser())
                WelcomeIntent(it)
            else
                LocationPickerIntent(it, "SplashActivity")
            Result(next, true)
        }
    }
}
