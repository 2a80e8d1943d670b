/*
 * Decides where to go after the location picker. It reads the intent held in the repository first
 * and falls back to the activity's own intent.
 */
package com.cyralin.app.ui.navigation

import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.LocationPickerActivity
import com.cyralin.app.ui.fragments.WelcomeFragment
import com.cyralin.app.util.weak

class LocationPickerScreenNavigation(host: LocationPickerActivity, preferences: GeneralPreferenceHelper, intentRepository: IntentRepository)
    : Navigation(preferences, intentRepository) {

    private val host by weak(host)

    override fun resolve(): Result? {
        return host?.let {
            val intent = LocationPickerIntent(intentRepository.getIntent() ?: it.intent)
            // A dynamic link carried by the picker intent takes priority, and its own intent is
            // opened directly.
            intent.dynamicLinkData?.run {
                Result(this.intent, true)
            } ?: if (listOf(WelcomeFragment.TAG, "LoginActivity", "SplashActivity").contains(intent.origin))
                Result(HomeIntent(it), true)
            else
                null
        }
    }
}
