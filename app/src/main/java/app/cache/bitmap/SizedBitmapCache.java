/*
 * Contract for a Coil-keyed bitmap cache: look up entries, store bitmaps with extra data, trim.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface SizedBitmapCache {
    void trimToSize(int size);

    MemoryCache.Value getEntry(MemoryCache.Key key);

    void putBitmap(MemoryCache.Key key, Bitmap value, Map animationTarget, int function);

}
