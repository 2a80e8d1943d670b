/*
 * Supplies the module's BenefitContextRetrieverForAnalytics, either through the Provider get
 * method or by passing a module straight to the static method.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsContextFactory
    implements Provider<BenefitContextRetrieverForAnalytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsContextFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static AnalyticsModule_ProvideAnalyticsContextFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsContextFactory(module);
  }

  public static BenefitContextRetrieverForAnalytics provideAnalyticsContext(AnalyticsModule insta) {
    // Calls benefitContextRetriever on insta and turns a null result into a NullPointerException
    // with the given message. The module builds a new retriever on every call.
    return Preconditions.checkNotNull(insta.benefitContextRetriever(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BenefitContextRetrieverForAnalytics get() {
    return provideAnalyticsContext(module);
  }
}
