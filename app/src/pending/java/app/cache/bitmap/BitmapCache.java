package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Cache keyed by ProviderListStateHolder whose lookups return SpinnerButtonLayoutBinding entries.
 */
public interface BitmapCache {
    SpinnerButtonLayoutBinding getEntry(ProviderListStateHolder key);

    void putBitmap(ProviderListStateHolder key, Bitmap bitmap, Map properties);

    void trimToSize(int sizeInBytes);
}
