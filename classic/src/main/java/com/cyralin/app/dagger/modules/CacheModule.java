/*
 * Has one factory method, which builds a new CacheFactory around the given Context.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.cache.CacheFactory;

public final class CacheModule {

    public CacheFactory createCacheFactory(Context context) {
        return new CacheFactory(context);
    }
}
