/*
 * Pairs a decoded bitmap drawable with a cache flag; equals and hashCode compare both, so a cached
 * result and a fresh result of the same drawable are not equal.
 */
package image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

public class DrawableResult(drawable: BitmapDrawable, val fromCache: Boolean) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
                drawable == other.drawable &&
                fromCache == other.fromCache
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + fromCache.hashCode()
        return result
    }
}
