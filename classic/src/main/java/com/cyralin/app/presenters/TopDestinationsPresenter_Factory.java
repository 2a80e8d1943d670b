/*
 * Provider that builds a TopDestinationsPresenter from a CityModel: get takes a CityModel from the
 * injected provider on each call, while newInstance builds one from a model passed in directly.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.CityModel;

import javax.inject.Provider;

public final class TopDestinationsPresenter_Factory implements Provider {
  private final Provider<CityModel> cityModelProvider;

  public TopDestinationsPresenter_Factory(Provider<CityModel> cityModelProvider) {
    this.cityModelProvider = cityModelProvider;
  }

  @Override
  public TopDestinationsPresenter get() {
    return newInstance(cityModelProvider.get());
  }

  public static TopDestinationsPresenter newInstance(CityModel model) {
    return new TopDestinationsPresenter(model);
  }
}
