/*
 * Disk cache held in profile_photo.jpg directly under the context's cache directory, without going
 * through FileUtils like the favorite caches.
 */
package com.cyralin.app.model.cache.user;

import android.content.Context;

import com.cyralin.app.model.cache.FileDiskCache;

import java.io.File;

public final class UserProfileCache extends FileDiskCache {


    public UserProfileCache(Context context) {
        super(new File(context.getCacheDir(), "profile_photo.jpg"));
    }
}
