/*
 * Describes a successful image load: the drawable, the request, where the data came from, its
 * memory and disk cache keys, and whether it was sampled or is a placeholder.
 */
package app.request

import android.graphics.drawable.Drawable
import app.cache.bitmap.MemoryCacheKey
import image.DataSource

class SuccessResult internal constructor(
    val image: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholder: Boolean
): ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Drawable equality is the platform's default reference check unless a subclass overrides
        // equals, so two results holding distinct but identical-looking drawables are unequal.
        return other is SuccessResult &&
            image == other.image &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholder == other.isPlaceholder
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // Null cache keys add 0, so results whose keys are both null can still hash equally.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholder.hashCode()
        return result
    }
}
