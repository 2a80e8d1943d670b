/*
 * Provides CouponSettings by passing a Context from the injected provider to
 * HomeModule.createCouponSettings.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.preferences.CouponSettings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideCouponConfigurationFactory implements Provider {
  private final HomeModule module;
  private final Provider<Context> contextProvider;

  public HomeModule_ProvideCouponConfigurationFactory(HomeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns the module's settings object after a null check, which throws a NullPointerException
   * with the Dagger message.
   */
  public static CouponSettings create(HomeModule homeModule, Context context) {
    CouponSettings result = homeModule.createCouponSettings(context);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CouponSettings get() {
    // The Context is fetched on every call, and with the shown module a new settings object is
    // built each time.
    return create(module, contextProvider.get());
  }
}
