/*
 * Sets up the coupon pieces for the home screen. CouponSettings and NumberOfCouponsCache are built
 * from a Context, then combined with a country model and a preference helper into a CouponManager.
 * That manager, together with a CityModel, feeds the HomeDiscountPresenter.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.cache.NumberOfCouponsCache;
import com.cyralin.app.model.entities.CouponCountryModel;
import com.cyralin.app.model.preferences.CouponSettings;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.HomeDiscountPresenter;
import com.cyralin.app.usecase.coupon.CouponManager;

public class HomeModule {

    /**
     * Returns a new settings object on each call.
     */
    public CouponSettings createCouponSettings(Context context) {
        return new CouponSettings(context);
    }

    /**
     * Calls CouponManager.getOrCreate rather than a constructor, so CouponManager, not this
     * module, decides whether a new manager results.
     */
    public CouponManager createCouponManager(CouponCountryModel couponCountryModel,
            CouponSettings couponSettings, GeneralPreferenceHelper generalPreferenceHelper,
            NumberOfCouponsCache numberOfCouponsCache) {
        return CouponManager
                .getOrCreate(couponCountryModel, couponSettings, generalPreferenceHelper,
                        numberOfCouponsCache);
    }

    public NumberOfCouponsCache createNumberOfCouponsCache(Context context) {
        return new NumberOfCouponsCache(context);
    }

    public HomeDiscountPresenter createHomeDiscountPresenter(
            CouponManager couponManager, CityModel cityModel) {
        return new HomeDiscountPresenter(couponManager, cityModel);
    }

}
