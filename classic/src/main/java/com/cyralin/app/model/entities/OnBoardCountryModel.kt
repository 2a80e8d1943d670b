/*
 * Supplies onboarding country data: the country list comes from a shared CountriesListMapper, and
 * purchase URLs come straight from the ISICService.
 */
package com.cyralin.app.model.entities

import android.content.Context
import com.cyralin.app.extensions.toTitleCase
import com.cyralin.app.model.CountryModel
import com.cyralin.app.network.ISICService
import com.cyralin.app.util.mapping.country.CountriesListMapper
import io.reactivex.Observable
import io.reactivex.Single

open class OnBoardCountryModel(context: Context, private val service: ISICService) : CountryModel() {
    private val mapper = CountriesListMapper.getInstance(context)

    fun getCountryPurchaseUrl(): Single<CountryPurchaseUrlResponse> = service.localPurchaseUrls

    override fun loadCountries(): Single<List<Country>> =
            Observable.create<Country> {
                val countries = mapper.countries
                countries.indices.forEach { i -> it.onNext(countries[i]) }
                it.onComplete()
            }
            .map {
                it.name = it.englishName.toTitleCase()
                it
            }
            .toList()
}
