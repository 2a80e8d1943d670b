/*
 * Copies a repository's saved values from a legacy store into its current store, then empties the
 * legacy store. No store opens until migrate or preferences first reads one of the two lazy
 * factories. migrate reads the legacy store, writes the new one, and clears the old one last; a
 * GeneralSecurityException is logged instead of thrown.
 */
package security

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import java.security.GeneralSecurityException

/**
 * Moves the stored values of a repository from its legacy preferences ([default]) to its
 * current preferences ([fallback]). [kind] 1 selects the credentials repository, any other
 * value the card security repository.
 */
class CredentialMigrator(context: Context, private val kind: Int) {
    /**
     * Legacy store; because it is a Lazy, isInitialized stays false when its factory threw, and
     * the catch blocks rely on that.
     */
    private val default: Lazy<Any?>
    private val fallback: Lazy<Any?>

    init {
        when (kind) {
            1 -> {
                val x1 = RepositoryFactory(context, 3)
                // For kind 1, factory id 3 gives the legacy credentials store and id 2 the current
                // one.
                default = lazy(x1)
                val x2 = RepositoryFactory(context, 2)
                fallback = lazy(x2)
            }
            else -> {
                val x1 = RepositoryFactory(context, 1)
                default = lazy(x1)
                val x2 = RepositoryFactory(context, 0)
                fallback = lazy(x2)
            }
        }
    }

    val preferences: SharedPreferences get() = default.value as SharedPreferences

    fun migrate() {
        when (kind) {
            0 -> {
                try {
                    val prefs = default.value as SharedPreferences
                    // An absent auth_method key means there is nothing to move, so the method
                    // returns without touching the new store.
                    if (!prefs.contains("auth_method")) {
                        Timber.d("Skipping migration for CardSecurityRepository")
                        return
                    }
                    Timber.d("Performing migration for CardSecurityRepository")
                    val migratePrefs = fallback.value as SharedPreferences
                    migratePrefs.edit()
                        .putString("auth_method", prefs.getString("auth_method", null))
                        .commit()
                    // The legacy store is cleared only after the new store's commit, so a throw
                    // before this point leaves the legacy data in place.
                    prefs.edit().clear().commit()
                } catch (e: GeneralSecurityException) {
                    Timber.e(e, "Migration for CardSecurityRepository failed")
                    // Unreadable legacy data is discarded when the legacy store could be opened.
                    if (default.isInitialized()) {
                        (default.value as SharedPreferences).edit().clear().commit()
                    }
                }
            }
            else -> {
                try {
                    if (!preferences.contains("credentials")) {
                        Timber.d("Skipping migration for CredentialsRepository")
                        return
                    }
                    // Three keys are copied; a missing guest entry is written as false and missing
                    // strings as null.
                    Timber.d("Performing migration for CredentialsRepository")
                    (fallback.value as SharedPreferences)
                        .edit()
                        .putString("credentials", preferences.getString("credentials", null))
                        .putString("password", preferences.getString("password", null))
                        .putBoolean("guest", preferences.getBoolean("guest", false))
                        .commit()
                    preferences.edit().clear().commit()
                } catch (e: GeneralSecurityException) {
                    // If default itself failed to open, it is not initialized and the clear is
                    // skipped rather than retried.
                    Timber.e(e, "Migration for CredentialsRepository failed")
                    // Unreadable legacy data is discarded when the legacy store could be opened.
                    if (default.isInitialized()) {
                        preferences.edit().clear().commit()
                    }
                }
            }
        }
    }
}
