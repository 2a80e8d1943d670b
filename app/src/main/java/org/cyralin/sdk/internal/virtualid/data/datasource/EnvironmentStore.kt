/*
 * Saves and loads the selected Environment in SharedPreferences under one key, storing its enum
 * name; saving null removes the key.
 */
package org.cyralin.sdk.internal.virtualid.data.datasource

import android.content.SharedPreferences
import org.cyralin.sdk.virtualid.model.Environment

internal class EnvironmentStore(private val prefs: SharedPreferences) {

    companion object {
        private const val KEY_ENVIRONMENT = "ENV"
    }

    fun loadEnvironment(): Environment? {
        val environmentRaw: String? = prefs.getString(KEY_ENVIRONMENT, null)
        // An unknown stored name yields null instead of throwing as valueOf would.
        return environmentRaw?.let {
            Environment.values().firstOrNull { environment: Environment -> environment.name == it }
        }
    }

    fun saveEnvironment(environment: Environment?) {
        with(prefs.edit()) {
            putString(KEY_ENVIRONMENT, environment?.name)
            commit()
        }
    }

    fun clear() {
        // Clears every key in this preferences file, not just ENV.
        prefs.edit().clear().commit()
    }
}
