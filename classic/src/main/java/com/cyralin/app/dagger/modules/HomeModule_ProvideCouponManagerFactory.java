/*
 * Produces a CouponManager from four dependencies: a CouponCountryModel, CouponSettings, a
 * GeneralPreferenceHelper and a NumberOfCouponsCache. Each is fetched from its own provider and
 * passed to HomeModule.createCouponManager. That method goes through CouponManager.getOrCreate, so
 * unlike the presenter factories, repeated get calls need not yield distinct objects;
 * CouponManager decides. The factory holds only the module and the four providers.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.cache.NumberOfCouponsCache;
import com.cyralin.app.model.entities.CouponCountryModel;
import com.cyralin.app.model.preferences.CouponSettings;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.usecase.coupon.CouponManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideCouponManagerFactory implements Provider {
  private final HomeModule module;
  private final Provider<CouponCountryModel> couponCountryModelProvider;
  private final Provider<CouponSettings> couponSettingsProvider;
  private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;
  private final Provider<NumberOfCouponsCache> numberOfCouponsCacheProvider;

  public HomeModule_ProvideCouponManagerFactory(HomeModule module,
      Provider<CouponCountryModel> couponCountryModelProvider,
      Provider<CouponSettings> couponSettingsProvider,
      Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider,
      Provider<NumberOfCouponsCache> numberOfCouponsCacheProvider) {
    this.module = module;
    this.couponCountryModelProvider = couponCountryModelProvider;
    this.couponSettingsProvider = couponSettingsProvider;
    this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
    this.numberOfCouponsCacheProvider = numberOfCouponsCacheProvider;
  }

  /**
   * All four arguments are forwarded unchecked. Only the returned manager is tested, and a null
   * becomes a NullPointerException with the Dagger message.
   */
  public static CouponManager create(HomeModule homeModule,
      CouponCountryModel couponCountryModel, CouponSettings couponSettings,
      GeneralPreferenceHelper generalPreferenceHelper, NumberOfCouponsCache numberOfCouponsCache) {
    return Preconditions.checkNotNull(homeModule.createCouponManager(couponCountryModel, couponSettings, generalPreferenceHelper, numberOfCouponsCache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CouponManager get() {
    // The providers are called left to right: country model, settings, preferences, cache. All
    // four are fetched on every call, and an exception in one stops the rest and the module call.
    return create(module, couponCountryModelProvider.get(), couponSettingsProvider.get(),
        generalPreferenceHelperProvider.get(), numberOfCouponsCacheProvider.get());
  }
}
