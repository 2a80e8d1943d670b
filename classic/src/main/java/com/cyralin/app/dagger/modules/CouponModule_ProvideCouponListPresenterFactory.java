/*
 * Supplies a CouponListPresenter. Get pulls a CouponModel and then a GeneralPreferenceHelper from
 * the injected providers, and create passes them to CouponModule.createCouponListPresenter. With
 * the shown module, the presenter is new on every call. Its dependencies are whatever the
 * providers hand back at that moment.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CouponModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.CouponListPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideCouponListPresenterFactory implements Provider {
   private final CouponModule module;
   private final Provider<CouponModel> couponModelProvider;
   private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

   public CouponModule_ProvideCouponListPresenterFactory(CouponModule module, Provider<CouponModel> couponModelProvider, Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider) {
      this.module = module;
      this.couponModelProvider = couponModelProvider;
      this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
   }

   /**
    * Callers that already hold both dependencies can call this directly. A null return from the
    * module becomes a NullPointerException with the Dagger message.
    */
   public static CouponListPresenter create(CouponModule instance, CouponModel couponModel, GeneralPreferenceHelper generalPreferenceHelper) {
      CouponListPresenter presenter = instance.createCouponListPresenter(couponModel, generalPreferenceHelper);
      return (CouponListPresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CouponListPresenter get() {
      return create(this.module, this.couponModelProvider.get(), this.generalPreferenceHelperProvider.get());
   }
}
