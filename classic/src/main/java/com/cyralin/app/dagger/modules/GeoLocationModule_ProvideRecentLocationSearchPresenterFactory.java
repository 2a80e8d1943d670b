/*
 * Serves a RecentLocationSearchPresenter, built through
 * GeoLocationModule.createRecentLocationSearchPresenter from a CityModel pulled from the injected
 * provider.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.presenters.RecentLocationSearchPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoLocationModule_ProvideRecentLocationSearchPresenterFactory implements Provider {
   private final GeoLocationModule module;
   private final Provider<CityModel> cityModelProvider;

   public GeoLocationModule_ProvideRecentLocationSearchPresenterFactory(GeoLocationModule module, Provider<CityModel> cityModelProvider) {
      this.module = module;
      this.cityModelProvider = cityModelProvider;
   }

   /**
    * Has the same shape as the location-suggestion factory: the same CityModel input, a different
    * presenter. Only a null result is rejected.
    */
   public static RecentLocationSearchPresenter create(GeoLocationModule instance, CityModel model) {
      RecentLocationSearchPresenter presenter = instance.createRecentLocationSearchPresenter(model);
      return (RecentLocationSearchPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public RecentLocationSearchPresenter get() {
      // The model is fetched anew on each call.
      return create(this.module, this.cityModelProvider.get());
   }
}
