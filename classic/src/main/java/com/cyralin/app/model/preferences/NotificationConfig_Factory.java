/*
 * Dependency-injection provider for NotificationConfig. Each get call asks the application
 * provider for an instance and hands it to the static newInstance, which calls the constructor.
 * The static create method wraps a given provider in a new factory.
 */
package com.cyralin.app.model.preferences;

import com.cyralin.app.ISICApplication;

import javax.inject.Provider;

public final class NotificationConfig_Factory implements Provider<NotificationConfig> {
  private final Provider<ISICApplication> applicationProvider;

  public NotificationConfig_Factory(Provider<ISICApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationConfig get() {
    // Builds a new NotificationConfig each time it is called.
    return newInstance(applicationProvider.get());
  }

  public static NotificationConfig_Factory create(
      Provider<ISICApplication> applicationProvider) {
    return new NotificationConfig_Factory(applicationProvider);
  }

  public static NotificationConfig newInstance(ISICApplication application) {
    return new NotificationConfig(application);
  }
}
