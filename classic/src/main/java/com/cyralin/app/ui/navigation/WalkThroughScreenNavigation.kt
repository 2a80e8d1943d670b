/*
 * Chooses the screen after the walk-through from any dynamic link in the intent, preferring the
 * intent kept in the repository over the activity's own; while the host lives, the result always
 * proceeds.
 */
package com.cyralin.app.ui.navigation

import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.intent.LoginIntent
import com.cyralin.app.intent.WalkThroughIntent
import com.cyralin.app.intent.WelcomeIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.WalkThroughActivity
import com.cyralin.app.util.weak

class WalkThroughScreenNavigation(host: WalkThroughActivity, preferences: GeneralPreferenceHelper, intentRepository: IntentRepository)
    : Navigation(preferences, intentRepository) {

    private val host by weak(host)

    override fun resolve(): Result? {
        return host?.let {
            val intent = WalkThroughIntent(intentRepository.getIntent() ?: it.intent)
            // Link checks run in order: authentication first, then location, then the link's own
            // intent. Without a link the welcome screen follows.
            Result(intent.dynamicLinkData?.let { dynamicLinkData ->
                if (dynamicLinkData.authRequired)
                    // The login screen's navigation later sends this link on to the location
                    // picker or to the link's own intent.
                    LoginIntent(it, dynamicLinkData)
                else if (!isLocationHandled(it))
                    // The picker's navigation resolves the carried link before its origin check.
                    LocationPickerIntent(it, dynamicLinkData)
                else
                    dynamicLinkData.intent
            } ?: WelcomeIntent(it), true)
        }
    }
}
