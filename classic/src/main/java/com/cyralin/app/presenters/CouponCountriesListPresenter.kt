/*
 * Loads countries together with a coupon-derived list and copies each matching entry's count into
 * that country's difference field. The base class then sorts and shows the result. Selecting a
 * country notifies the view and then disables coupons.
 */
package com.cyralin.app.presenters

import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.CouponCountryModel
import com.cyralin.app.usecase.coupon.CouponManager
import com.cyralin.app.vista.CouponCountriesListVista
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CouponCountriesListPresenter(private val couponManager: CouponManager, model: CouponCountryModel):
        CountriesListPresenter<CouponCountriesListVista>(model) {

    override fun loadCountriesSingle(): Single<List<Country>> {
        // When the manager reports new coupons, the new coupon list is used in place of the cached
        // countries.
        val cachedCountries = if (couponManager.hasNewCoupons()) couponManager.getNewAvailableCoupon() else couponManager.cachedCountries
        // zip emits only once both sources succeed, and an error from either one fails the whole
        // load.
        return Single.zip(cachedCountries, model.loadCountries(), createDifferenceMerger())
    }

    private fun createDifferenceMerger(): BiFunction<List<Country>, List<Country>, List<Country>> {
        return BiFunction { diffCountries, countries ->
            mergeDifferences(diffCountries, countries)
            // mergeDifferences mutates the countries in place, so returning this same list carries
            // the differences.
            countries
        }
    }

    private fun mergeDifferences(diffCountries: List<Country>, countries: List<Country>): List<Country> {
        return countries.apply {
            // For each diff entry, every country is checked by id. If diff entries repeat an id,
            // the last one wins.
            diffCountries.forEach { diff -> forEach { country -> if (country.id == diff.id) country.difference = diff.count } }
        }
    }

    fun selectCountry(country: Country) {
        view.selectCountry(country)
        couponManager.disableCoupons()
    }
}
