/*
 * Builds a new CouponModel on each get() by reading the service and preference helper providers at
 * call time. newInstance is the direct constructor path for callers that already hold both values.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

public final class CouponModel_Factory implements Provider {
  private final Provider<ISICService> serviceProvider;
  private final Provider<GeneralPreferenceHelper> preferenceHelperProvider;

  public CouponModel_Factory(Provider<ISICService> serviceProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static CouponModel_Factory create(Provider<ISICService> serviceProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    return new CouponModel_Factory(serviceProvider, preferenceHelperProvider);
  }

  public static CouponModel newInstance(ISICService service,
      GeneralPreferenceHelper preferenceHelper) {
    return new CouponModel(service, preferenceHelper);
  }

  @Override
  public CouponModel get() {
    // Provider values are passed in the constructor's parameter order, service first, then the
    // preference helper.
    return newInstance(serviceProvider.get(), preferenceHelperProvider.get());
  }
}
