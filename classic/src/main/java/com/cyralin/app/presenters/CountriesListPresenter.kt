/*
 * A base presenter that loads countries, sorts them by name and shows them on the attached view.
 * The list is kept in saved state, so reattaching can show it without another load. attachView
 * chooses between fetching and showing the stored list. fetchCountries runs the load through
 * executeSingle with an observer that toggles the loading indicator. Subclasses change the data
 * source by overriding loadCountriesSingle.
 */
package com.cyralin.app.presenters

import com.cyralin.app.vista.activity
import android.app.Activity
import com.cyralin.app.extensions.applyBackgroundSingle
import com.cyralin.app.extensions.replaceWith
import com.cyralin.app.model.CountryModel
import com.cyralin.app.model.entities.Country
import com.cyralin.app.model.entities.ServerError
import com.cyralin.app.network.BaseNetworkObserver
import com.cyralin.app.vista.CountriesListVista
import icepick.State
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import nl.jool.isic.R

abstract class CountriesListPresenter<V: CountriesListVista>(open val model: CountryModel): RxPresenter<V>() {

    @JvmField
    @State
    var countries: ArrayList<Country> = ArrayList()

    override fun attachView(view: V) {
        super.attachView(view)

        // Any empty list triggers a fresh fetch, including one stored after a load that returned
        // nothing.
        if (countries.isEmpty()) {
            fetchCountries()
        } else {
            view.showCountries(countries)
        }
    }

    protected open fun loadCountriesSingle(): Single<List<Country>> {
        return model.loadCountries()
    }

    fun fetchCountries() {
        // The sorted result is wrapped in ArrayList because both the observer and the stored field
        // are typed as ArrayList.
        val single = loadCountriesSingle().map { ArrayList(sortCountries(it)) }
        // view.activity!! requires that, when this is called, an attached view has a non-null
        // activity.
        executeSingle(R.id.LOAD_COUNTRIES, single.applyBackgroundSingle(), object: CountriesListObserver(view.activity!!) {
            override fun onNext(countries: ArrayList<Country>) {
                super.onNext(countries)

                if (countries.isEmpty()) {
                    view.showListError()
                } else {
                    view.showCountries(countries)
                }
                // The list is stored after the view is updated, even when empty, so a later
                // attachView fetches again instead of showing nothing.
                this@CountriesListPresenter.countries.replaceWith(countries)
            }

            override fun onFinished() {
                super.onFinished()
                view.setLoadingVisible(false)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                view.setLoadingVisible(true)
            }
        })
    }

    fun sortCountries(countries: List<Country>): List<Country> {
        // sortedBy returns a new list, and its stable sort keeps equal names in their input order.
        return countries.sortedBy { it.name }
    }

    /**
     * Maps failures to view states: a missing connection shows the retry button, while server and
     * unexpected errors show the empty list.
     */
    private abstract inner class CountriesListObserver(activity: Activity): BaseNetworkObserver<ArrayList<Country>>(activity) {
        override fun onNoInternetConnection() {
            super.onNoInternetConnection()
            view.showRetryButton()
        }

        override fun onServerError(error: ServerError) {
            super.onServerError(error)
            view.showEmptyList()
        }

        override fun onUnexpectedError(e: Throwable) {
            super.onUnexpectedError(e)
            view.showEmptyList()
        }
    }
}
