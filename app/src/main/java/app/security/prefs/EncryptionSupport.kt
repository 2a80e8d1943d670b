package app.security.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import credentials.PreferencesCrypto

object EncryptionSupport {
    /**
     * The legacy store [name], encrypted by the Android Keystore key [keyAlias].
     */
    fun generate(context: Context, name: String, keyAlias: String): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            name,
            MasterKey.Builder(context, keyAlias).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

    /**
     * The current store [name]; its crypto is created one at a time.
     */
    fun encryptedPreferences(context: Context, name: String): EncryptedPreferences = synchronized(PreferencesCrypto.LOCK) {
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        EncryptedPreferences(preferences, PreferencesCrypto.createCrypto(preferences))
    }
}
