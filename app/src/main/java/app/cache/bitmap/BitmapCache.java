package app.cache.bitmap;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * Cache keyed by MemoryCache.Key whose lookups return MemoryCache.Value entries.
 */
public interface BitmapCache {
    MemoryCache.Value getEntry(MemoryCache.Key key);

    void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map properties);

    void trimToSize(int sizeInBytes);
}
