/*
 * Serves the ClipboardHelper made by CouponModule.createClipboardHelper. That method uses the
 * module's own Context, so this factory needs no other provider.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.helper.ClipboardHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideClipBoardManagerFactory implements Provider {
   private final CouponModule module;

   public CouponModule_ProvideClipBoardManagerFactory(CouponModule module) {
      this.module = module;
   }

   /**
    * A null helper from the module becomes a NullPointerException with the Dagger message.
    */
   public static ClipboardHelper create(CouponModule instance) {
      ClipboardHelper helper = instance.createClipboardHelper();
      return (ClipboardHelper)Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ClipboardHelper get() {
      return create(this.module);
   }
}
