/*
 * Obtains a ClipboardHelper from DiscountModule.provideClipboardHelper. On each get it gives that
 * method a Context pulled from the injected provider.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.helper.ClipboardHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountModule_ProvideClipboardHelperFactory implements Provider {
   private final DiscountModule module;
   private final Provider<Context> contextProvider;

   public DiscountModule_ProvideClipboardHelperFactory(DiscountModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   /**
    * The Context arrives as an argument here, unlike the coupon clipboard factory, which relies on
    * a module field. A null helper still becomes a NullPointerException.
    */
   public static ClipboardHelper create(DiscountModule instance, Context context) {
      ClipboardHelper helper = instance.provideClipboardHelper(context);
      return (ClipboardHelper)Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ClipboardHelper get() {
      return create(this.module, this.contextProvider.get());
   }
}
