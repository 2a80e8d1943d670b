/*
 * Builds CityModel instances from three injected providers. get() reads the service, application
 * and preference helper providers on every call and passes the results to newInstance, which
 * constructs a new CityModel; newInstance can also be called directly with values the caller
 * already holds.
 */
package com.cyralin.app.model;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

public final class CityModel_Factory implements Provider {
  private final Provider<ISICService> serviceProvider;
  private final Provider<ISICApplication> applicationProvider;
  private final Provider<GeneralPreferenceHelper> preferenceHelperProvider;

  public CityModel_Factory(Provider<ISICService> serviceProvider,
      Provider<ISICApplication> applicationProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.applicationProvider = applicationProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static CityModel_Factory create(Provider<ISICService> serviceProvider,
      Provider<ISICApplication> applicationProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    return new CityModel_Factory(serviceProvider, applicationProvider, preferenceHelperProvider);
  }

  public static CityModel newInstance(ISICService service, ISICApplication application,
      GeneralPreferenceHelper preferenceHelper) {
    return new CityModel(service, application, preferenceHelper);
  }

  @Override
  public CityModel get() {
    // The providers are read in the same order as the CityModel constructor's parameters, and each
    // call yields a new model, so the history store is opened again for each instance.
    return newInstance(serviceProvider.get(), applicationProvider.get(), preferenceHelperProvider.get());
  }
}
