package storage

import android.content.Context
import android.content.SharedPreferences
import cz.mitalor.feature.sdk.domain.model.AuthMethod
import security.RepositoryFactory

/**
 * How the card is protected (card security), kept in the card security preferences under the key
 * that their migration moves.
 */
class AuthMethodStore(context: Context) {
    private val preferences = RepositoryFactory(context, 0)() as SharedPreferences

    /** The chosen method; null until one is chosen. */
    fun readAuthMethod(): AuthMethod? =
        preferences.getString(KEY_AUTH_METHOD, null)?.let { name -> AuthMethod.values().firstOrNull { it.name == name } }

    fun getAuthMethod(): AuthMethod? = readAuthMethod()

    fun writeAuthMethod(method: AuthMethod) {
        preferences.edit().putString(KEY_AUTH_METHOD, method.name).commit()
    }

    /** Forgets the chosen method (the log out). */
    fun clear() {
        preferences.edit().remove(KEY_AUTH_METHOD).commit()
    }

    private companion object {
        const val KEY_AUTH_METHOD = "auth_method"
    }
}
