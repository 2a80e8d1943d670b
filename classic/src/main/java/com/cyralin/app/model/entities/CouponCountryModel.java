/*
 * Loads country lists from the service as RxJava Singles, unwrapping each CountriesResponse into
 * its list of Country objects. Both methods only transform a successful response, so errors from
 * the service Single pass through unchanged.
 */
package com.cyralin.app.model.entities;

import com.cyralin.app.model.CountryModel;
import com.cyralin.app.network.ISICService;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class CouponCountryModel extends CountryModel {
    private final ISICService mService;

    public CouponCountryModel(ISICService service) {
        this.mService = service;
    }

    /**
     * Passes appVersion straight to getCountriesCreatedSince; the result is whatever list the
     * response's getCountries returns, with no filtering here.
     */
    public Single<List<Country>> getNumberOfCoupons(String appVersion) {
        return this.mService.getCountriesCreatedSince(appVersion).map(new Function<CountriesResponse, List<Country>>() {
            @Override // io.reactivex.functions.Function
            public List<Country> apply(CountriesResponse countriesResponse) {
                return countriesResponse.getCountries();
            }
        });
    }

    @Override // com.cyralin.app.model.CountryModel
    public Single<List<Country>> loadCountries() {
        return this.mService.getAllCountries().map(new Function<CountriesResponse, List<Country>>() {
            @Override // io.reactivex.functions.Function
            public List<Country> apply(CountriesResponse countries) {
                return countries.getCountries();
            }
        });
    }
}
