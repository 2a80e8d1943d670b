/*
 * Keeps login credentials, a guest flag and an encoded password in encrypted preferences named
 * credentials_v2. Credentials are stored as JSON through a lazily built adapter and mirrored in an
 * in-memory field. Reads and writes of that field, and password writes, are done under one lock.
 */
package app.card

import android.content.Context
import androidx.core.content.edit
import app.security.KeyguardUtils
import app.security.prefs.EncryptedPreferences
import app.security.prefs.EncryptionSupport
import cz.mitalor.core.network.domain.model.Credentials

class CredentialsStore(context: Context) {

    private val lock = Any()
    @JvmField
    val preferences: EncryptedPreferences =
        EncryptionSupport.encryptedPreferences(context, name = "credentials_v2")
    /**
     * Built on first use through the shared factory, so Moshi is set up only once credentials are
     * read or written.
     */
    private val credentialsAdapter = lazy(CredentialsAdapterFactory.factory)
    /**
     * Null means nothing is cached, so while no credentials are stored on disk each getCredentials
     * call rereads preferences.
     */
    private var cachedCredentials: Credentials? = null

    fun getCredentials(): Credentials? {
        synchronized(lock) {
            // This uses in-memory cache, the preferences are only read while nothing is cached
            val cached = cachedCredentials
            if (cached != null) {
                return cached
            }
            val fromDisk = preferences.getString(KEY_CREDENTIALS, null)
                ?.let(credentialsAdapter.value::fromJson)
            cachedCredentials = fromDisk
            return fromDisk
        }
    }

    fun setGuest(isGuest: Boolean) {
        preferences.edit {
            putBoolean(KEY_IS_GUEST, isGuest)
        }
    }

    /**
     * Updates the cache first, then the stored JSON; null clears both.
     */
    fun setCredentials(credentials: Credentials?) {
        synchronized(lock) {
            cachedCredentials = credentials
            if (credentials == null) {
                preferences.edit { remove(KEY_CREDENTIALS) }
            } else {
                preferences.edit {
                    val json = credentialsAdapter.value.toJson(credentials)
                    // A null JSON result removes the older stored value rather than leaving it in
                    // place.
                    if (json == null) {
                        remove(KEY_CREDENTIALS)
                    } else {
                        putString(KEY_CREDENTIALS, json)
                    }
                }
            }
        }
    }

    fun setPassword(password: String?) {
        synchronized(lock) {
            if (password == null) {
                preferences.edit { remove("password") }
            } else {
                preferences.edit {
                    // Only the encoded form is stored, so checkPassword compares encoded forms.
                    putString("password", KeyguardUtils.encodePassword(password))
                }
            }
        }
    }

    /** Whether [password] is the one kept by [setPassword]. */
    fun checkPassword(password: String): Boolean =
        preferences.getString("password", null) == KeyguardUtils.encodePassword(password)

    companion object {

        private const val KEY_CREDENTIALS = "credentials"
        private const val KEY_IS_GUEST = "guest"

    }
}
