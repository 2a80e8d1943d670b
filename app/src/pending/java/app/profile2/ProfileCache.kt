package app.profile2

import datastore.PreferencesEditor
import preferences.PreferencesKey
import android.content.Context
import app.coroutines.DeferredValue
import app.data.datastore.DataStoreProperty
import app.discounts.ui2.UiUtils
import cz.mitalor.core.network.domain.model.CacheEntry
import cz.mitalor.core.network.domain.model.IsicProfile

class ProfileCache(
    private val context: Context
) {

    private val profileServiceLazy = DeferredValue(ProfileServiceProvider)

    private val dataStoreDelegate: DataStoreProperty =
        UiUtils.createNamedScope(name = "userProfile")

    /**
     * Extension property delegated to the store named "userProfile"; any Context receiver resolves
     * through the same delegate.
     */
    val Context.dataStore by dataStoreDelegate

    companion object {

        val versionKey: PreferencesKey<Int> = PreferencesKey("profile_version")
        val profileKey: PreferencesKey<String> = PreferencesKey("profile")
        val profileTimestampKey: PreferencesKey<Long> = PreferencesKey("profile_timestamp")
        val profileImageKey = PreferencesKey<String>("profileImage")
        val renewalUrlKey = PreferencesKey<String>("profileRenewalUrl")
        val renewalUrlTimestampKey = PreferencesKey<Long>("profileRenewalUrl_timestamp")
        val profileImageTimestampKey =
            PreferencesKey<Long>("profileImage_timestamp")
    }

    suspend fun saveProfile(entry: CacheEntry<IsicProfile>?) {
        PreferencesEditor.edit(context.dataStore) { prefs ->
            if (entry == null) {
                prefs.remove(versionKey)
                prefs.remove(profileKey)
                prefs.remove(profileTimestampKey)
            } else {
                // Version 3 is written on every non-null save, even when the profile data itself
                // is null.
                prefs[versionKey] = 3

                // Null data removes only the JSON. The version and timestamp are still written, so
                // a timestamp can exist with no stored profile.
                if (entry.data == null) {
                    prefs.remove(profileKey)
                } else {
                    prefs[profileKey] = profileServiceLazy.value.toJson(entry.data)
                }

                prefs[profileTimestampKey] = entry.timestamp
            }
        }
    }
}
