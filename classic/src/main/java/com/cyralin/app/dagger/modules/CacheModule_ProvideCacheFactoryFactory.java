/*
 * Adapts CacheModule.createCacheFactory to the Provider interface. Get pulls a Context from the
 * injected provider, hands it to the module and rejects a null result. Nothing is stored between
 * calls, so every get asks for a Context again and, with the shown module, builds a fresh
 * CacheFactory.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.cache.CacheFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideCacheFactoryFactory implements Provider {
   private final CacheModule module;
   private final Provider<Context> contextProvider;

   public CacheModule_ProvideCacheFactoryFactory(CacheModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static CacheModule_ProvideCacheFactoryFactory create(CacheModule module, Provider<Context> contextProvider) {
      return new CacheModule_ProvideCacheFactoryFactory(module, contextProvider);
   }

   public static CacheFactory provideCacheFactory(CacheModule instance, Context context) {
      CacheFactory factory = instance.createCacheFactory(context);
      return (CacheFactory)Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CacheFactory get() {
      // The Context provider runs before the module method, so if it throws, no CacheFactory is
      // built.
      return provideCacheFactory(this.module, this.contextProvider.get());
   }
}
