/*
 * Supplies the coupon-count cache by having a HomeModule build it from the application context,
 * and refuses a null result.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.cache.NumberOfCouponsCache;

import dagger.internal.Preconditions;

public final class HomeModule_ProvideNumberOfCouponsCacheFactory {
    public static NumberOfCouponsCache provideNumberOfCouponsCache(HomeModule instance, Context applicationContext) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message.
        return (NumberOfCouponsCache) Preconditions.checkNotNull(instance.createNumberOfCouponsCache(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
    }
}
