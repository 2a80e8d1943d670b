/*
 * Supplies a CouponCountriesListPresenter. It fetches an ISICService and a CouponManager from
 * providers and passes them to GeoLocationModule.createCouponCountriesListPresenter, which also
 * builds a CouponCountryModel from the service. The factory itself keeps only the module and the
 * two providers.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.ISICService;
import com.cyralin.app.presenters.CouponCountriesListPresenter;
import com.cyralin.app.usecase.coupon.CouponManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoLocationModule_ProvideCouponCountriesListPresenterFactory implements Provider {
   private final GeoLocationModule module;
   private final Provider<ISICService> isicServiceProvider;
   private final Provider<CouponManager> couponManagerProvider;

   public GeoLocationModule_ProvideCouponCountriesListPresenterFactory(GeoLocationModule module, Provider<ISICService> isicServiceProvider, Provider<CouponManager> couponManagerProvider) {
      this.module = module;
      this.isicServiceProvider = isicServiceProvider;
      this.couponManagerProvider = couponManagerProvider;
   }

   /**
    * The module uses the service to make a fresh country model and hands the manager through
    * unchanged. A null result raises a NullPointerException.
    */
   public static CouponCountriesListPresenter create(GeoLocationModule instance, ISICService isicService, CouponManager couponManager) {
      CouponCountriesListPresenter presenter = instance.createCouponCountriesListPresenter(isicService, couponManager);
      return (CouponCountriesListPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CouponCountriesListPresenter get() {
      // The service is fetched before the manager.
      return create(this.module, this.isicServiceProvider.get(), this.couponManagerProvider.get());
   }
}
