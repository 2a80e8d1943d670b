/*
 * Supplies a Google Analytics Tracker from the module, resolving the application object through a
 * Provider.
 */
package com.cyralin.app.dagger.modules;

import com.google.android.gms.analytics.Tracker;
import com.cyralin.app.ISICApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTrackerFactory implements Provider<Tracker> {
  private final AnalyticsModule module;

  /**
   * Upstream source of the application object that GoogleAnalytics.getInstance is called with.
   */
  private final Provider<ISICApplication> provider;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module,
      Provider<ISICApplication> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module,
      Provider<ISICApplication> provider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, provider);
  }

  public static Tracker provideTracker(AnalyticsModule instance, ISICApplication application) {
    return Preconditions.checkNotNull(instance.tracker(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Tracker get() {
    // Each get resolves the application and calls the module again, which asks GoogleAnalytics for
    // a new tracker from the XML configuration.
    return provideTracker(module, provider.get());
  }
}
