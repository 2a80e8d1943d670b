/*
 * Loads the onboarding country list together with a purchase website per country, then lets the
 * view filter countries and show a website. loadCountriesSingle first fetches the purchase URLs,
 * fills purchaseUrls with a default under -1 plus one entry per country geo id, and only then
 * delegates to the parent's country load. showWebsiteFor reads that map, so it expects a load to
 * have gone through first.
 */
package com.cyralin.app.presenters

import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.CountryPurchaseUrl
import com.cyralin.app.model.entities.CountryPurchaseUrlResponse
import com.cyralin.app.model.entities.OnBoardCountryModel
import com.cyralin.app.vista.OnBoardCountriesListVista
import io.reactivex.Single
import java.util.Collections

class OnBoardCountriesListPresenter(private val countryModel: OnBoardCountryModel) :
    CountriesListPresenter<OnBoardCountriesListVista>(countryModel) {
    override val model: OnBoardCountryModel
        get() = countryModel
    /**
     * Country geo id to website; -1 is reserved for the default, so an item with geo id -1 would
     * replace it.
     */
    private val purchaseUrls = HashMap<Long, String>()

    private fun storePurchaseUrls(urls: List<CountryPurchaseUrl>) {
        // putAll keeps the last website when geo ids repeat.
        purchaseUrls.putAll(urls.map { it.countryGeoId to it.website })
    }

    fun showWebsiteFor(country: Country) {
        // The default website is stored under the key -1
        val url = purchaseUrls[country.id] ?: purchaseUrls[-1L]!!
        view.showCountryFound(url)
    }

    fun filterCountries(query: String) {
        if (countries.isNotEmpty()) {
            // Case-insensitive substring match; every name must be non-null. When countries is
            // empty, nothing happens and the view is not updated.
            val filteredList = countries.filter { it.name!!.contains(query, true) }
            if (filteredList.isEmpty()) {
                view.showListError()
            } else {
                view.showCountries(filteredList)
            }
        }
    }

    override fun loadCountriesSingle(): Single<List<Country>> {
        return model.getCountryPurchaseUrl()
            .doOnSuccess {
                if (it.defaultWebsite.isNullOrBlank()) {
                    // A blank or null default is replaced by the built-in website, so the -1 entry
                    // always has a value.
                    it.defaultWebsite = "https://www.cyralin.org/get-your-card"
                }
            }
            .onErrorResumeNext {
                // A failed URL request becomes the built-in default with no items, so the country
                // list still loads.
                Single.just(CountryPurchaseUrlResponse("https://www.cyralin.org/get-your-card", Collections.emptyList()))
            }
            .flatMap {
                // Clearing first drops websites from an earlier load before the new ones are
                // stored.
                purchaseUrls.clear()
                purchaseUrls[-1L] = it.defaultWebsite!!
                storePurchaseUrls(it.items)
                super.loadCountriesSingle()
            }
    }
}
