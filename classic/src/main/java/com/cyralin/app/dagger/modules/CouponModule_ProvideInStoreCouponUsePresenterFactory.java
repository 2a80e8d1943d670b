/*
 * Serves an InStoreCouponUsePresenter. It is built from one CouponModel, which is fetched from its
 * provider and handed to CouponModule.createInStoreCouponUsePresenter.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CouponModel;
import com.cyralin.app.presenters.InStoreCouponUsePresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideInStoreCouponUsePresenterFactory implements Provider {
   private final CouponModule module;
   private final Provider<CouponModel> couponModelProvider;

   public CouponModule_ProvideInStoreCouponUsePresenterFactory(CouponModule module, Provider<CouponModel> couponModelProvider) {
      this.module = module;
      this.couponModelProvider = couponModelProvider;
   }

   /**
    * No ClipboardHelper is involved here. The only check is that the module did not return null.
    */
   public static InStoreCouponUsePresenter create(CouponModule instance, CouponModel couponModel) {
      InStoreCouponUsePresenter presenter = instance.createInStoreCouponUsePresenter(couponModel);
      return (InStoreCouponUsePresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public InStoreCouponUsePresenter get() {
      // A model is fetched on every call.
      return create(this.module, this.couponModelProvider.get());
   }
}
