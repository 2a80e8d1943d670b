/*
 * Supplies an FATracker from the module, taking its FirebaseAnalytics from another Provider. The
 * static method lets callers skip the Provider and pass the dependency directly.
 */
package com.cyralin.app.dagger.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyralin.app.analytics.FATracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFATrackerFactory implements Provider<FATracker> {
  private final AnalyticsModule module;

  /**
   * Upstream source of FirebaseAnalytics, asked again on every get.
   */
  private final Provider<FirebaseAnalytics> provider;

  public AnalyticsModule_ProvideFATrackerFactory(AnalyticsModule module,
      Provider<FirebaseAnalytics> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsModule_ProvideFATrackerFactory create(AnalyticsModule module,
      Provider<FirebaseAnalytics> provider) {
    return new AnalyticsModule_ProvideFATrackerFactory(module, provider);
  }

  public static FATracker provideFATracker(AnalyticsModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNull(instance.faTracker(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FATracker get() {
    // Resolves the FirebaseAnalytics first, then passes it to the module, whose faTracker
    // constructs a new FATracker. So each get returns a different tracker object.
    return provideFATracker(module, provider.get());
  }
}
