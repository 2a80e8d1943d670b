/*
 * Keeps one VirtualIdInfo in SharedPreferences as a JSON string, written and read with the
 * injected Json instance.
 */
package org.cyralin.sdk.internal.virtualid.data.datasource

import android.content.SharedPreferences
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo

internal class VirtualIdStore(
    private val json: Json,
    private val prefs: SharedPreferences,
) {
    companion object {
        private const val SCHEMA_VERSION = 1
        /**
         * The key embeds the schema version, giving "VIRTUAL_ID_V1"; a new version reads a fresh
         * key and ignores data under the old one.
         */
        private const val KEY_VIRTUAL_ID = "VIRTUAL_ID_V$SCHEMA_VERSION"
    }

    fun loadVirtualId(): VirtualIdInfo? {
        val virtualIdRaw: String? = prefs.getString(KEY_VIRTUAL_ID, null)
        // The nullable serializer turns a stored JSON null into null, while malformed JSON throws.
        return virtualIdRaw?.let { json.decodeFromString(VirtualIdInfo.serializer().nullable, it) }
    }

    fun saveVirtualId(virtualId: VirtualIdInfo?) {
        with(prefs.edit()) {
            val stringFormat = if (virtualId == null) {
                null
            } else {
                json.encodeToString(VirtualIdInfo.serializer(), virtualId)
            }
            // A null string removes the key, so a later load returns null.
            putString(KEY_VIRTUAL_ID, stringFormat)
            commit()
        }
    }

    fun clear() {
        prefs.edit().clear().commit()
    }
}
