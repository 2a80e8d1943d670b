/*
 * Builds an OnBoardCountriesListPresenter from a Context and an ISICService, both taken from
 * providers when get runs. GeoLocationModule uses them to make a new OnBoardCountryModel, which
 * the presenter wraps.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.network.ISICService;
import com.cyralin.app.presenters.OnBoardCountriesListPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoLocationModule_ProvideOnBoardCountriesListPresenterFactory implements Provider {
   private final GeoLocationModule module;
   private final Provider<Context> contextProvider;
   private final Provider<ISICService> isicServiceProvider;

   public GeoLocationModule_ProvideOnBoardCountriesListPresenterFactory(GeoLocationModule module, Provider<Context> contextProvider, Provider<ISICService> isicServiceProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.isicServiceProvider = isicServiceProvider;
   }

   /**
    * Static form for callers that already hold the Context and the service. A null presenter
    * raises a NullPointerException with the Dagger message.
    */
   public static OnBoardCountriesListPresenter create(GeoLocationModule instance, Context context, ISICService isicService) {
      OnBoardCountriesListPresenter presenter = instance.createOnBoardCountriesListPresenter(context, isicService);
      return (OnBoardCountriesListPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OnBoardCountriesListPresenter get() {
      // The Context provider runs first, then the service provider.
      return create(this.module, this.contextProvider.get(), this.isicServiceProvider.get());
   }
}
