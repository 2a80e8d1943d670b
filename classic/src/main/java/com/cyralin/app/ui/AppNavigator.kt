/*
 * Decides which activity comes next from the onboarding and login screens and starts it. Each host
 * activity type maps to a Navigation strategy, and a new one is built on every lookup.
 * createIntent only reads the resolved intent, while navigate starts it. handleLogin routes a
 * login opened through a dynamic link. The static navigateUp handles Up navigation for any
 * activity.
 */
package com.cyralin.app.ui

import android.app.Activity
import android.content.Intent
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.cyralin.app.domain.repositories.IntentRepository
import com.cyralin.app.extensions.locationManager
import com.cyralin.app.extensions.enabled
import com.cyralin.app.extensions.startActivity
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.intent.LoginIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.navigation.DefaultNavigation
import com.cyralin.app.ui.navigation.LocationPickerScreenNavigation
import com.cyralin.app.ui.navigation.LoginScreenNavigation
import com.cyralin.app.ui.navigation.Navigation
import com.cyralin.app.ui.navigation.WalkThroughScreenNavigation
import com.cyralin.app.ui.navigation.WelcomeScreenNavigation

class AppNavigator(private val preferences: GeneralPreferenceHelper,
        private val intentRepository: IntentRepository) {
    /**
     * Any other activity type yields null, so createIntent returns null and navigate does nothing.
     */
    private val Activity.navigation
        get(): Navigation? = when (this) {
            is WelcomeActivity -> WelcomeScreenNavigation(this, preferences, intentRepository)
            is LocationPickerActivity -> LocationPickerScreenNavigation(this, preferences, intentRepository)
            is WalkThroughActivity -> WalkThroughScreenNavigation(this, preferences, intentRepository)
            is HostActivity -> DefaultNavigation(this, preferences, intentRepository)
            is LoginActivity -> LoginScreenNavigation(this, preferences, intentRepository)
            else -> null
        }

    private val hasUserLocation: Boolean get() = preferences.currentFilters.userLocation != null
    /**
     * Both a saved user location and an enabled location manager are required.
     */
    private fun canUseLocation(activity: Activity): Boolean {
        return hasUserLocation && activity.locationManager.enabled
    }

    fun createIntent(host: Activity): Intent? {
        // resolve runs again here, separately from any call to navigate.
        return host.navigation?.resolve()?.next
    }

    fun navigate(host: Activity) {
        val result = host.navigation?.resolve()
        if (result != null) {
            // proceed is passed through to the startActivity extension as its second argument.
            host.startActivity(result.next, result.proceed)
        }
    }

    fun handleLogin(host: LoginActivity, onBackPressed: () -> Unit) {
        val input = LoginIntent(host.intent)
        when {
            input.dynamicLinkData != null -> {
                // Example: with no saved user location and no location filter set, the user goes
                // to the location picker. A set location filter on its own is enough to go home.
                val next = if (!canUseLocation(host) && !preferences.isLocationFilterSet) {
                    LocationPickerIntent(host, "SplashActivity")
                } else {
                    HomeIntent(host)
                }
                host.startActivity(next, true)
            }
            else -> {
                onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Rebuilds the back stack from the target's declared parents, starts it and finishes the
         * current activity.
         */
        private fun Activity.finishWithStack(targetIntent: Intent) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(targetIntent)
                    .startActivities()
            this.finish()
        }

        @JvmStatic
        fun navigateUp(source: Activity, sourceIntent: Intent?, onBackPressed: (() -> Unit)?) {
            // An activity with no declared parent makes this throw IllegalStateException.
            val upIntent = NavUtils.getParentActivityIntent(source)
                    ?: throw IllegalStateException("No Parent Activity Found")

            when {
                // A fresh stack is built when the parent belongs to another task or when nothing
                // sits below the source. The source's own intent takes precedence over the parent
                // intent as the target.
                NavUtils.shouldUpRecreateTask(source, upIntent) || source.isTaskRoot -> source.finishWithStack(sourceIntent
                        ?: upIntent)
                // Otherwise a supplied callback replaces the default Up navigation to the parent.
                onBackPressed != null -> onBackPressed()
                else -> NavUtils.navigateUpTo(source, upIntent)
            }
        }
    }
}
