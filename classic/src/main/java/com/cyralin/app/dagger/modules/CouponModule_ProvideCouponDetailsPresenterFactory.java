/*
 * Produces a CouponDetailsPresenter. It takes a CouponModel and a GeneralPreferenceHelper from
 * their providers and passes both to CouponModule.createCouponDetailsPresenter. The only state is
 * the module and the two providers, so each get yields whatever the module builds. With the shown
 * module, that is a new presenter.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CouponModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.CouponDetailsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideCouponDetailsPresenterFactory implements Provider {
   private final CouponModule module;
   private final Provider<CouponModel> couponModelProvider;
   private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

   public CouponModule_ProvideCouponDetailsPresenterFactory(CouponModule module, Provider<CouponModel> couponModelProvider, Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider) {
      this.module = module;
      this.couponModelProvider = couponModelProvider;
      this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
   }

   /**
    * The arguments are passed on unchecked. Only a null presenter is rejected, with a
    * NullPointerException.
    */
   public static CouponDetailsPresenter create(CouponModule instance, CouponModel couponModel, GeneralPreferenceHelper generalPreferenceHelper) {
      CouponDetailsPresenter presenter = instance.createCouponDetailsPresenter(couponModel, generalPreferenceHelper);
      return (CouponDetailsPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CouponDetailsPresenter get() {
      // The coupon model provider is called before the preference helper provider.
      return create(this.module, this.couponModelProvider.get(), this.generalPreferenceHelperProvider.get());
   }
}
