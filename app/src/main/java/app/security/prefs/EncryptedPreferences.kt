/*
 * Stores every value as one encrypted string: a one-letter type tag followed by the value's text.
 * That string is encrypted with the entry's key as associated data and kept as Base64 without line
 * breaks. Getters decrypt, check the tag and parse the rest. The editor builds the tagged text,
 * encrypts it and hands it to the wrapped editor, so commit and apply are those of the wrapped
 * store.
 */
package app.security.prefs

import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead

/**
 * SharedPreferences whose values are kept in [preferences] encrypted by [crypto], each bound to its
 * key. Values keep their type: a value read as another type than it was written reads as absent.
 */
class EncryptedPreferences(
    private val preferences: SharedPreferences,
    private val crypto: Aead,
) : SharedPreferences {

    /**
     * The associated data is the key, so a ciphertext copied under another key fails to decrypt
     * instead of reading as that key's value.
     */
    private fun read(key: String): String? = preferences.getString(key, null)?.let {
        String(crypto.decrypt(Base64.decode(it, Base64.NO_WRAP), key.toByteArray()))
    }

    /**
     * Example: after putInt("n", 5) the plaintext is i5, and getInt reads 5. getString("n", d)
     * finds tag i instead of s and returns d.
     */
    private fun value(key: String, type: Char): String? = read(key)?.takeIf { it.firstOrNull() == type }?.substring(1)

    private fun typed(raw: String): Any? {
        val v = raw.substring(1)
        return when (raw.firstOrNull()) {
            'S' -> if (v.isEmpty()) emptySet<String>() else v.split('\u0000').toSet()
            'i' -> v.toInt()
            'l' -> v.toLong()
            'f' -> v.toFloat()
            'b' -> v.toBoolean()
            else -> v
        }
    }

    /**
     * Keys starting with __ are left out. Each other value is decrypted and converted back
     * according to its tag.
     */
    override fun getAll(): Map<String, *> =
        preferences.all.keys.filter { !it.startsWith("__") }.associateWith { key -> read(key)?.let { typed(it) } }

    override fun getString(key: String, defValue: String?): String? = value(key, 's') ?: defValue

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        value(key, 'S')?.let { if (it.isEmpty()) emptySet() else it.split('\u0000').toSet() } ?: defValues

    override fun getInt(key: String, defValue: Int): Int = value(key, 'i')?.toInt() ?: defValue

    override fun getLong(key: String, defValue: Long): Long = value(key, 'l')?.toLong() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = value(key, 'f')?.toFloat() ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = value(key, 'b')?.toBoolean() ?: defValue

    /**
     * Checks only the raw entry, so it is true even where a getter of the wrong type returns its
     * default.
     */
    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(preferences.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        // A null value removes the entry instead of storing one.
        private fun put(key: String, type: Char, value: Any?) = apply {
            if (value == null) {
                editor.remove(key)
            } else {
                val encrypted = crypto.encrypt("$type$value".toByteArray(), key.toByteArray())
                editor.putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP))
            }
        }

        override fun putString(key: String, value: String?) = put(key, 's', value)
        // Members are joined by NUL characters. An empty set stores just the tag S and reads back
        // as an empty set.
        override fun putStringSet(key: String, values: Set<String>?) = put(key, 'S', values?.joinToString("\u0000"))
        override fun putInt(key: String, value: Int) = put(key, 'i', value)
        override fun putLong(key: String, value: Long) = put(key, 'l', value)
        override fun putFloat(key: String, value: Float) = put(key, 'f', value)
        override fun putBoolean(key: String, value: Boolean) = put(key, 'b', value)
        override fun remove(key: String) = apply { editor.remove(key) }
        // Removes the stored entries one by one through the wrapped editor, so keys starting with
        // __ survive a clear.
        override fun clear() = apply {
            preferences.all.keys.filter { !it.startsWith("__") }.forEach { editor.remove(it) }
        }
        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
    }
}
