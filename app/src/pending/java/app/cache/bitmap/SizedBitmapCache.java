package app.cache.bitmap;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Same operations as BitmapCache, except putBitmap takes an extra int argument.
 */
public interface SizedBitmapCache {
    void trimToSize(int size);

    SpinnerButtonLayoutBinding getEntry(ProviderListStateHolder key);

    void putBitmap(ProviderListStateHolder key, Bitmap value, Map animationTarget, int function);

}
