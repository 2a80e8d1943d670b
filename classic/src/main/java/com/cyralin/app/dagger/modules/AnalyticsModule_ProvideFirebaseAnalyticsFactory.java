/*
 * Supplies FirebaseAnalytics from the module, resolving the Context through a Provider. The static
 * method serves callers that already hold a Context.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Provider< FirebaseAnalytics> {
  private final AnalyticsModule module;

  /**
   * Upstream Context source, asked on every get. The module then switches to its application
   * context.
   */
  private final Provider< Context> context;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(AnalyticsModule module,
      Provider< Context> context) {
    this.module = module;
    this.context = context;
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(
      AnalyticsModule module, Provider< Context> context) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(module, context);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException carrying this message, never a
    // null result.
    return Preconditions.checkNotNull(
        instance.firebaseAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, context.get());
  }
}
