/*
 * Builds OnBoardCountryModel instances for dependency injection through javax.inject.Provider.
 * get() asks both stored providers for a Context and an ISICService when it is called and passes
 * them to newInstance, so each call makes a new model. create wraps a pair of providers, and
 * newInstance builds a model directly from values already in hand.
 */
package com.cyralin.app.model.entities;

import android.content.Context;

import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardCountryModel_Factory implements Provider<OnBoardCountryModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ISICService> serviceProvider;

  public OnBoardCountryModel_Factory(Provider<Context> contextProvider,
      Provider<ISICService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OnBoardCountryModel get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static OnBoardCountryModel_Factory create(Provider<Context> contextProvider,
      Provider<ISICService> serviceProvider) {
    return new OnBoardCountryModel_Factory(contextProvider, serviceProvider);
  }

  public static OnBoardCountryModel newInstance(Context context, ISICService service) {
    return new OnBoardCountryModel(context, service);
  }
}
