/*
 * Supplies UserModel instances by pulling each of its five dependencies from a provider and
 * constructing a new model on every get call.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.cache.CacheFactory;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.preferences.NotificationConfig;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.network.auth.manager.SecurityManager;

import javax.inject.Provider;

public final class UserModel_Factory implements Provider<UserModel> {
  /**
   * One provider per UserModel constructor argument, kept in the same order; none is resolved
   * until get.
   */
  private final Provider<ISICService> serviceProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  private final Provider<GeneralPreferenceHelper> preferenceHelperProvider;

  private final Provider<NotificationConfig> notificationConfigProvider;

  private final Provider<CacheFactory> cacheFactoryProvider;

  /**
   * Every provider must be non-null, since get calls each one.
   */
  public UserModel_Factory(Provider<ISICService> serviceProvider,
      Provider<SecurityManager> securityManagerProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<CacheFactory> cacheFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.notificationConfigProvider = notificationConfigProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public UserModel get() {
    // Providers are asked in constructor order, service first and cache factory last, and a fresh
    // UserModel is built each time.
    return newInstance(
        serviceProvider.get(),
        securityManagerProvider.get(),
        preferenceHelperProvider.get(),
        notificationConfigProvider.get(),
        cacheFactoryProvider.get());
  }

  /**
   * Static helper that only stores the providers.
   */
  public static UserModel_Factory create(Provider<ISICService> serviceProvider,
      Provider<SecurityManager> securityManagerProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<CacheFactory> cacheFactoryProvider) {
    return new UserModel_Factory(serviceProvider, securityManagerProvider, preferenceHelperProvider, notificationConfigProvider, cacheFactoryProvider);
  }

  /**
   * Builds a UserModel straight from ready dependencies without providers; get uses it too.
   */
  public static UserModel newInstance(ISICService service, SecurityManager securityManager,
      GeneralPreferenceHelper preferenceHelper, NotificationConfig notificationConfig,
      CacheFactory cacheFactory) {
    return new UserModel(service, securityManager, preferenceHelper, notificationConfig, cacheFactory);
  }
}
