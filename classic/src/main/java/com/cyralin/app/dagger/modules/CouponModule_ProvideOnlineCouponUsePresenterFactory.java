/*
 * Builds an OnlineCouponUsePresenter from a CouponModel and a ClipboardHelper. Each is taken from
 * its own provider when get runs and passed to CouponModule.createOnlineCouponUsePresenter.
 * Neither dependency is stored, so repeated calls can receive different instances if the providers
 * return new ones.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.helper.ClipboardHelper;
import com.cyralin.app.model.CouponModel;
import com.cyralin.app.presenters.OnlineCouponUsePresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideOnlineCouponUsePresenterFactory implements Provider {
   private final CouponModule module;
   private final Provider<CouponModel> couponModelProvider;
   private final Provider<ClipboardHelper> clipboardHelperProvider;

   public CouponModule_ProvideOnlineCouponUsePresenterFactory(CouponModule module, Provider<CouponModel> couponModelProvider, Provider<ClipboardHelper> clipboardHelperProvider) {
      this.module = module;
      this.couponModelProvider = couponModelProvider;
      this.clipboardHelperProvider = clipboardHelperProvider;
   }

   /**
    * A null presenter from the module raises a NullPointerException. Null arguments pass through
    * without a check.
    */
   public static OnlineCouponUsePresenter create(CouponModule instance, CouponModel couponModel, ClipboardHelper clipboardHelper) {
      OnlineCouponUsePresenter presenter = instance.createOnlineCouponUsePresenter(couponModel, clipboardHelper);
      return (OnlineCouponUsePresenter)Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public OnlineCouponUsePresenter get() {
      // The model is fetched first, then the clipboard helper.
      return create(this.module, this.couponModelProvider.get(), this.clipboardHelperProvider.get());
   }
}
