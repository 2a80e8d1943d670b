/*
 * Builds CategoryModel instances from injected providers. get() asks both providers for fresh
 * values and constructs a new model on every call; newInstance builds one directly from values the
 * caller already holds.
 */
package com.cyralin.app.model;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

public final class CategoryModel_Factory implements Provider {
  private final Provider<ISICService> serviceProvider;
  private final Provider<ISICApplication> applicationProvider;

  public CategoryModel_Factory(Provider<ISICService> serviceProvider,
      Provider<ISICApplication> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CategoryModel_Factory create(Provider<ISICService> serviceProvider,
      Provider<ISICApplication> applicationProvider) {
    return new CategoryModel_Factory(serviceProvider, applicationProvider);
  }

  public static CategoryModel newInstance(ISICService service, ISICApplication application) {
    return new CategoryModel(service, application);
  }

  @Override
  public CategoryModel get() {
    // The providers are read at call time, not in the constructor, so each get() returns a new
    // CategoryModel.
    return newInstance(serviceProvider.get(), applicationProvider.get());
  }
}
