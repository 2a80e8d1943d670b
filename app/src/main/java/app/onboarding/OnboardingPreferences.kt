/*
 * Keeps one onboarding flag in the "onboarding" preferences DataStore, exposes it as a flow, and
 * sets it once onboarding is done.
 */
package app.onboarding

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class OnboardingPreferences(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("onboarding")

    /**
     * A missing key reads as false, so the flow emits false until setOnboardingShown has run.
     */
    val onboardingShown: Flow<Boolean> = context.dataStore.data.map { preferences ->
        preferences[shownKey] ?: false
    }

    /**
     * Writes the "shown" key, so the onboarding is not shown again.
     */
    suspend fun setOnboardingShown() {
        context.dataStore.edit { preferences -> preferences[shownKey] = true }
    }

    companion object {
        /**
         * PreferenceMapper mode 0 also reads this key.
         */
        val shownKey = booleanPreferencesKey("shown")
    }
}
