/*
 * Stores a CacheEntry<Bitmap> in preferences under ProfileCache's image keys as a Base64 PNG
 * string plus its timestamp, or removes both keys when the entry is null.
 */
package app.profile2

import androidx.datastore.preferences.core.MutablePreferences
import android.graphics.Bitmap
import android.util.Base64
import cz.mitalor.core.network.domain.model.CacheEntry
import java.io.ByteArrayOutputStream

suspend inline fun MutablePreferences.writeBitmapEntry(entry: CacheEntry<Bitmap>?) {
    if (entry == null) {
        remove(ProfileCache.Companion.profileImageKey)
        remove(ProfileCache.Companion.profileImageTimestampKey)
    } else {
        val byteArray = ByteArrayOutputStream().also {
            entry.data.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // NO_WRAP keeps the Base64 text free of line breaks.
        this[ProfileCache.Companion.profileImageKey] = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        this[ProfileCache.Companion.profileImageTimestampKey] = entry.timestamp
    }
}
