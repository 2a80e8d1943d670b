/*
 * Serves a LocationSuggestionPresenter, made via
 * GeoLocationModule.createLocationSuggestionPresenter from a CityModel fetched from the injected
 * provider.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.presenters.LocationSuggestionPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoLocationModule_ProvideLocationSuggestionPresenterFactory implements Provider {
   private final GeoLocationModule module;
   private final Provider<CityModel> cityModelProvider;

   public GeoLocationModule_ProvideLocationSuggestionPresenterFactory(GeoLocationModule module, Provider<CityModel> cityModelProvider) {
      this.module = module;
      this.cityModelProvider = cityModelProvider;
   }

   /**
    * Passes the model through unchecked and rejects only a null presenter, with a
    * NullPointerException.
    */
   public static LocationSuggestionPresenter create(GeoLocationModule instance, CityModel model) {
      LocationSuggestionPresenter presenter = instance.createLocationSuggestionPresenter(model);
      return (LocationSuggestionPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public LocationSuggestionPresenter get() {
      // A CityModel is requested on each call.
      return create(this.module, this.cityModelProvider.get());
   }
}
