/*
 * Gives the AEAD that encrypts preference values, loading the store's keyset or creating one on
 * first use. The keyset sits Base64-encoded under its own key in the same preferences, and it is
 * written encrypted with the Keystore master key when one is available.
 */
package credentials

import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.JsonKeysetWriter
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import java.io.ByteArrayOutputStream
import java.security.GeneralSecurityException
import timber.log.Timber

/**
 * The encryption of the current preference stores: an AES-GCM key kept in the store itself,
 * wrapped by a key of the Android Keystore. Where the Keystore can't be used, the key is kept
 * unwrapped, as Tink does.
 */
object PreferencesCrypto {
    @JvmField
    val LOCK = Any()

    private const val KEYSET = "__preferences_keyset__"
    private const val MASTER_KEY = "android-keystore://preferences_master_key"

    fun createCrypto(preferences: SharedPreferences): Aead {
        AeadConfig.register()
        // Any Keystore failure becomes a null master key, which switches the whole method to
        // cleartext keyset reads and writes.
        val masterKey = try {
            AndroidKeystoreKmsClient.getOrGenerateNewAeadKey(MASTER_KEY)
        } catch (e: GeneralSecurityException) {
            Timber.w(e, "Android Keystore can't be used, the preferences key is kept unwrapped")
            null
        } catch (e: java.io.IOException) {
            Timber.w(e, "Android Keystore can't be used, the preferences key is kept unwrapped")
            null
        }
        val stored = preferences.getString(KEYSET, null)
        val handle = if (stored != null) {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            // A keyset that cannot be read with the master key is tried again as cleartext; an
            // exception from that second read is not caught here and reaches the caller.
            if (masterKey != null) {
                try {
                    KeysetHandle.read(JsonKeysetReader.withBytes(bytes), masterKey)
                } catch (e: GeneralSecurityException) {
                    CleartextKeysetHandle.read(JsonKeysetReader.withBytes(bytes))
                } catch (e: java.io.IOException) {
                    CleartextKeysetHandle.read(JsonKeysetReader.withBytes(bytes))
                }
            } else CleartextKeysetHandle.read(JsonKeysetReader.withBytes(bytes))
        } else {
            // On first use, a new AES256_GCM keyset is written using the same NO_WRAP Base64 flag
            // that the read above expects.
            val created = KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM"))
            val output = ByteArrayOutputStream()
            val writer = JsonKeysetWriter.withOutputStream(output)
            if (masterKey != null) created.write(writer, masterKey) else CleartextKeysetHandle.write(created, writer)
            // commit writes before it returns, so the keyset is stored before the AEAD built from
            // it is handed out; its result is not checked.
            preferences.edit().putString(KEYSET, Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)).commit()
            created
        }
        return handle.getPrimitive(Aead::class.java)
    }
}
