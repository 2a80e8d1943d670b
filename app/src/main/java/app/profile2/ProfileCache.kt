/*
 * Caches the user's profile and a card renewal URL in a Preferences DataStore named "userProfile",
 * each paired with a timestamp and read back as a CacheEntry. The profile is turned into JSON and
 * back by a Moshi adapter built from ProfileServiceProvider. Each setter writes its keys inside
 * one edit call, and each getter reads a single snapshot taken with first().
 */
package app.profile2

import android.content.Context
import androidx.datastore.preferences.core.Preferences.Key as PreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import cz.mitalor.core.network.domain.model.CacheEntry
import cz.mitalor.core.network.domain.model.IsicProfile

class ProfileCache(
    private val context: Context
) {

    /**
     * Lazy, so the adapter is built on the first save or read of a profile and reused by every
     * later call.
     */
    private val profileServiceLazy = lazy(ProfileServiceProvider)

    private val dataStoreDelegate =
        preferencesDataStore(name = "userProfile")

    /**
     * Declared inside the class, so this extension can only be used from ProfileCache members.
     */
    val Context.dataStore by dataStoreDelegate

    companion object {

        val versionKey: PreferencesKey<Int> = intPreferencesKey("profile_version")
        val profileKey: PreferencesKey<String> = stringPreferencesKey("profile")
        val profileTimestampKey: PreferencesKey<Long> = longPreferencesKey("profile_timestamp")
        val profileImageKey = stringPreferencesKey("profileImage")
        val renewalUrlKey = stringPreferencesKey("profileRenewalUrl")
        val renewalUrlTimestampKey = longPreferencesKey("profileRenewalUrl_timestamp")
        val profileImageTimestampKey =
            longPreferencesKey("profileImage_timestamp")
    }

    suspend fun saveProfile(entry: CacheEntry<IsicProfile?>?) {
        context.dataStore.edit { prefs ->
            if (entry == null) {
                prefs.remove(versionKey)
                prefs.remove(profileKey)
                prefs.remove(profileTimestampKey)
            } else {
                prefs[versionKey] = 3

                // A non-null entry with null data keeps the timestamp but drops the JSON, so
                // getProfile then returns CacheEntry(null, timestamp) rather than null.
                if (entry.data == null) {
                    prefs.remove(profileKey)
                } else {
                    prefs[profileKey] = profileServiceLazy.value.toJson(entry.data)
                }

                prefs[profileTimestampKey] = entry.timestamp
            }
        }
    }

    suspend fun setProfile(entry: CacheEntry<IsicProfile?>) = saveProfile(entry)

    /**
     * The stored profile with the time it was stored, or null when none was.
     */
    suspend fun getProfile(): CacheEntry<IsicProfile?>? {
        val prefs = context.dataStore.data.first()
        // Whether anything is cached depends on the timestamp, not the JSON; a missing profileKey
        // only makes the data null.
        val timestamp = prefs[profileTimestampKey] ?: return null
        return CacheEntry(prefs[profileKey]?.let { profileServiceLazy.value.fromJson(it) }, timestamp)
    }

    suspend fun setCardRenewalUrl(entry: CacheEntry<String>) {
        context.dataStore.edit { prefs ->
            prefs[renewalUrlKey] = entry.data
            prefs[renewalUrlTimestampKey] = entry.timestamp
        }
    }

    /**
     * The stored renewal URL with the time it was stored, or null when none was.
     */
    suspend fun getCardRenewalUrl(): CacheEntry<String>? {
        val prefs = context.dataStore.data.first()
        val url = prefs[renewalUrlKey] ?: return null
        // Both keys must be present; if either one is missing the result is null.
        val timestamp = prefs[renewalUrlTimestampKey] ?: return null
        return CacheEntry(url, timestamp)
    }
}
