/*
 * Dependency-injection provider that builds a GeneralPreferenceHelper from an application instance
 * it pulls from the injected provider. get works through the static newInstance, and create wraps
 * a provider in a new factory.
 */
package com.cyralin.app.model.preferences;

import com.cyralin.app.ISICApplication;

import javax.inject.Provider;

public final class GeneralPreferenceHelper_Factory implements Provider<GeneralPreferenceHelper> {
  private final Provider<ISICApplication> applicationProvider;

  public GeneralPreferenceHelper_Factory(Provider<ISICApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GeneralPreferenceHelper get() {
    // The provider is read on every call, and each call constructs a separate helper.
    return newInstance(applicationProvider.get());
  }

  public static GeneralPreferenceHelper_Factory create(
      Provider<ISICApplication> applicationProvider) {
    return new GeneralPreferenceHelper_Factory(applicationProvider);
  }

  /**
   * Also usable directly when the application instance is already at hand.
   */
  public static GeneralPreferenceHelper newInstance(ISICApplication application) {
    return new GeneralPreferenceHelper(application);
  }
}
