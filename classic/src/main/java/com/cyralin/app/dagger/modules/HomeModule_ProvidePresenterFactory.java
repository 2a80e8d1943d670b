/*
 * Supplies a HomeDiscountPresenter by passing the coupon manager and city model to a HomeModule,
 * which builds it; a null presenter is refused.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.presenters.HomeDiscountPresenter;
import com.cyralin.app.usecase.coupon.CouponManager;

import dagger.internal.Preconditions;

public final class HomeModule_ProvidePresenterFactory {
    public static HomeDiscountPresenter providePresenter(HomeModule instance, CouponManager couponManager, CityModel cityModel) {
        // If the module returns null, checkNotNull throws a NullPointerException with the given
        // message.
        return (HomeDiscountPresenter) Preconditions.checkNotNull(instance.createHomeDiscountPresenter(couponManager, cityModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
