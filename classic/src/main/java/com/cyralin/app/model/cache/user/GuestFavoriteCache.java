/*
 * Disk cache stored in the file guest-favorite-cache, which FileUtils.getFile resolves from the
 * given context. All behaviour comes from FileDiskCache.
 */
package com.cyralin.app.model.cache.user;

import android.content.Context;

import com.cyralin.app.model.cache.FileDiskCache;
import com.cyralin.app.util.FileUtils;

public final class GuestFavoriteCache extends FileDiskCache {

    public GuestFavoriteCache(Context context) {
        super(FileUtils.getFile(context, "guest-favorite-cache"));
    }
}
