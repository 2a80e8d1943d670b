/*
 * Provider that builds a CouponCountryModel from an injected service provider. get() asks
 * serviceProvider for a service and wraps it in a new model on every call, while create and
 * newInstance expose those two steps as static entry points.
 */
package com.cyralin.app.model.entities;

import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

public final class CouponCountryModel_Factory implements Provider<CouponCountryModel> {
    private final Provider<ISICService> serviceProvider;

    public CouponCountryModel_Factory(Provider<ISICService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override // javax.inject.Provider
    public CouponCountryModel get() {
        return newInstance(this.serviceProvider.get());
    }

    public static CouponCountryModel_Factory create(Provider<ISICService> serviceProvider) {
        return new CouponCountryModel_Factory(serviceProvider);
    }

    public static CouponCountryModel newInstance(ISICService service) {
        return new CouponCountryModel(service);
    }
}
