/*
 * Chooses the screen after welcome. It is the location picker, tagged with the welcome fragment's
 * tag, when location is not handled, and Home otherwise.
 */
package com.cyralin.app.ui.navigation

import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.WelcomeActivity
import com.cyralin.app.ui.fragments.WelcomeFragment
import com.cyralin.app.util.weak

class WelcomeScreenNavigation(host: WelcomeActivity, preferences: GeneralPreferenceHelper, intentRepository: IntentRepository)
    : Navigation(preferences, intentRepository) {

    private val host by weak(host)

    override fun resolve(): Result? {
        return host?.let {
            // The welcome tag is one of the origins LocationPickerScreenNavigation routes on to
            // Home. The result is null only when the host cannot be read.
            Result(if (!isLocationHandled(it))
                LocationPickerIntent(it, WelcomeFragment.TAG)
            else
                HomeIntent(it), true)
        }
    }
}
