/*
 * Builds the location and country presenters. Two of them wrap a CityModel given by the caller.
 * The two country-list presenters instead get a country model that the module constructs itself
 * from the service, so those models do not come from providers.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.entities.CouponCountryModel;
import com.cyralin.app.model.entities.OnBoardCountryModel;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.presenters.CouponCountriesListPresenter;
import com.cyralin.app.presenters.LocationSuggestionPresenter;
import com.cyralin.app.presenters.OnBoardCountriesListPresenter;
import com.cyralin.app.presenters.RecentLocationSearchPresenter;
import com.cyralin.app.usecase.coupon.CouponManager;

public class GeoLocationModule {

    public RecentLocationSearchPresenter createRecentLocationSearchPresenter(CityModel cityModel) {
        return new RecentLocationSearchPresenter(cityModel);
    }

    public OnBoardCountriesListPresenter createOnBoardCountriesListPresenter(
            Context context, ISICService isicService) {
        // A new OnBoardCountryModel is made for each presenter from the Context and the service.
        return new OnBoardCountriesListPresenter(new OnBoardCountryModel(context, isicService));
    }

    public CouponCountriesListPresenter createCouponCountriesListPresenter(
            ISICService isicService, CouponManager couponManager) {
        // The CouponManager comes from the caller, but the CouponCountryModel is new on every call
        // and built from the service alone.
        return new CouponCountriesListPresenter(couponManager, new CouponCountryModel(isicService));
    }

    public LocationSuggestionPresenter createLocationSuggestionPresenter(CityModel cityModel) {
        return new LocationSuggestionPresenter(cityModel);
    }
}
