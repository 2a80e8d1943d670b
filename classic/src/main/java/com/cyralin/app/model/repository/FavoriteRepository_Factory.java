/*
 * Dependency-injection provider for FavoriteRepository, holding one provider for each of its four
 * constructor dependencies. get pulls a value from every provider and passes them to newInstance
 * in constructor order. create wraps the four providers in a new factory. Because the repository
 * constructor is package-private, the factory has to stay in the same package.
 */
package com.cyralin.app.model.repository;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.cache.CacheFactory;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

public final class FavoriteRepository_Factory implements Provider<FavoriteRepository> {
  private final Provider<ISICService> serviceProvider;

  private final Provider<GeneralPreferenceHelper> preferenceHelperProvider;

  private final Provider<ISICApplication> applicationProvider;

  private final Provider<CacheFactory> cacheFactoryProvider;

  public FavoriteRepository_Factory(
      Provider<ISICService> serviceProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider,
      Provider<ISICApplication> applicationProvider,
      Provider<CacheFactory> cacheFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.applicationProvider = applicationProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Every call reads all four providers and constructs a new repository. Each repository has its
    // own cached currentStore, so a resetStore on one instance does not affect another.
    return newInstance(
        serviceProvider.get(),
        preferenceHelperProvider.get(),
        applicationProvider.get(),
        cacheFactoryProvider.get());
  }

  public static FavoriteRepository_Factory create(
      Provider<ISICService> serviceProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider,
      Provider<ISICApplication> applicationProvider,
      Provider<CacheFactory> cacheFactoryProvider) {
    // The argument order must match the constructor: service, preference helper, application,
    // cache factory. A wrong order is only caught by the compiler when the types differ.
    return new FavoriteRepository_Factory(
        serviceProvider, preferenceHelperProvider, applicationProvider, cacheFactoryProvider);
  }

  public static FavoriteRepository newInstance(
      ISICService service,
      GeneralPreferenceHelper preferenceHelper,
      ISICApplication application,
      CacheFactory cacheFactory) {
    // Direct construction when the four dependencies are already resolved.
    return new FavoriteRepository(service, preferenceHelper, application, cacheFactory);
  }
}
