/*
 * Supplies a Context from an ApplicationModule through the javax.inject Provider interface. Each
 * get reads the module's context() and passes it through a null check.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Provider {
   private final ApplicationModule module;

   public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
      this.module = module;
   }

   public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
      return new ApplicationModule_ProvideContextFactory(module);
   }

   /**
    * If context() returns null, this throws a NullPointerException with the Dagger message, so
    * injected code never receives a null Context.
    */
   public static Context provideContext(ApplicationModule instance) {
      Context context = instance.context();
      return (Context)Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Context get() {
      return provideContext(this.module);
   }
}
