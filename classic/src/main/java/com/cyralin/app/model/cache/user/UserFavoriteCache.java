/*
 * Disk cache stored in the file user-favorite-cache, which FileUtils.getFile resolves from the
 * given context. All behaviour comes from FileDiskCache.
 */
package com.cyralin.app.model.cache.user;

import android.content.Context;

import com.cyralin.app.model.cache.FileDiskCache;
import com.cyralin.app.util.FileUtils;

public final class UserFavoriteCache extends FileDiskCache {

    public UserFavoriteCache(Context context) {
        super(FileUtils.getFile(context, "user-favorite-cache"));
    }
}
