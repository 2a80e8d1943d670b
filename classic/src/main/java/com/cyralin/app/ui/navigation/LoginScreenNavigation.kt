/*
 * Routes out of the login screen, either by handing a result back to the calling activity or by
 * choosing the next screen. It reads the repository's stored intent first and the activity's
 * intent otherwise.
 */
package com.cyralin.app.ui.navigation

import android.app.Activity
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.intent.LoginIntent
import com.cyralin.app.intent.LoginResultIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.LoginActivity
import com.cyralin.app.util.weak

class LoginScreenNavigation(host: LoginActivity, preferences: GeneralPreferenceHelper, intentRepository: IntentRepository)
    : Navigation(preferences, intentRepository) {

    private val host by weak(host)

    override fun resolve(): Result? {
        return host?.let {
            val loginIntent = LoginIntent(intentRepository.getIntent() ?: it.intent)
            // When the card should show next, the login activity returns RESULT_OK with a result
            // intent and finishes itself. Resolve then returns null, so no new screen is started
            // here.
            if (loginIntent.shouldShowCardNext) {
                it.setResult(Activity.RESULT_OK, LoginResultIntent(true))
                it.finish()
                null
            } else {
                // A dynamic link still goes through the location picker when location is not
                // handled, with the link data passed into the picker intent.
                val next = loginIntent.dynamicLinkData?.let { dynamicLinkData ->
                    if (!isLocationHandled(it))
                        LocationPickerIntent(it, dynamicLinkData)
                    else
                        dynamicLinkData.intent
                } ?: if (!isLocationHandled(it))
                    LocationPickerIntent(it, "LoginActivity")
                else
                    HomeIntent(it)
                Result(next, true)
            }
        }
    }

}
