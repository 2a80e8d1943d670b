/*
 * Builds a new ContactModel from the service provider on each get(); newInstance constructs one
 * directly from a service the caller supplies.
 */
package com.cyralin.app.model;

import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

public final class ContactModel_Factory implements Provider {
  private final Provider<ISICService> serviceProvider;

  public ContactModel_Factory(Provider<ISICService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ContactModel_Factory create(Provider<ISICService> serviceProvider) {
    return new ContactModel_Factory(serviceProvider);
  }

  public static ContactModel newInstance(ISICService service) {
    return new ContactModel(service);
  }

  @Override
  public ContactModel get() {
    return newInstance(serviceProvider.get());
  }
}
