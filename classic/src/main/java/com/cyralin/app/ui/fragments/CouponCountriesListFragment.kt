/*
 * Shows the list of coupon countries and opens a country's coupon list when a row is tapped. A tap
 * goes to the presenter, which calls back `selectCountry` on this view. `selectCountry` logs the
 * press, remembers the country id and starts the coupon list for a result. When any result comes
 * back, that country's `difference` count is reset to zero and the list is redrawn.
 */
package com.cyralin.app.ui.fragments

import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyralin.app.ISICApplication
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.CouponCountriesListAdapter
import com.cyralin.app.analytics.events.coupon.CouponCountryPressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent
import com.cyralin.app.dagger.modules.GeoLocationModule
import com.cyralin.app.intent.CouponListIntent
import com.cyralin.app.model.entities.Country
import com.cyralin.app.presenters.CouponCountriesListPresenter
import com.cyralin.app.vista.CouponCountriesListVista
import icepick.State
import java.util.ArrayList
import javax.inject.Inject

class CouponCountriesListFragment : CountriesListFragment<CouponCountriesListPresenter>(),
    Injectable, CouponCountriesListVista {

    @Inject
    override lateinit var presenter: CouponCountriesListPresenter

    /**
     * Icepick saves and restores this id, so it survives recreation while the coupon list is open.
     * It stays 0 until a country is chosen.
     */
    @State
    @JvmField
    var selectedCountryId: Long = 0

    override fun setupListeners() {
        // The adapter starts with an empty list. Row clicks go through the presenter instead of
        // navigating here, and the presenter calls `selectCountry` back.
        adapter = CouponCountriesListAdapter(ArrayList(), object : BindingItemClickListener<Country> {
            override fun onItemClick(position: Int, country: Country) {
                presenter.selectCountry(country)
            }
        })
    }

    override fun inject() {
        // Inside `run`, `this` is the activity, which supplies the app component. Nothing is
        // injected while the fragment is detached.
        activity?.run {
            DaggerGeoLocationComponent.builder()
                .appComponent(ISICApplication.getComponent(this))
                .geoLocationModule(GeoLocationModule())
                .build()
                .inject(this@CouponCountriesListFragment)
        }
    }

    override fun setupViews() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun selectCountry(country: Country) {
        activity?.run {
            tracker.track(CouponCountryPressed(country.englishName))
        }
        // Stored before the coupon list starts so `onActivityResult` can find the same row
        // afterwards.
        selectedCountryId = country.id
        context?.run {
            val intent = CouponListIntent(this, country)
            startActivityForResult(intent, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code, so returning by back also clears the count.
        clearCountryDifference()
    }

    private fun clearCountryDifference() {
        // An id with no matching country, such as 0 before any selection, does nothing. The list
        // is redrawn only when the count was positive, for example 3 becoming 0.
        adapter.findCountryById(selectedCountryId)?.let {
            if (it.difference > 0) {
                it.difference = 0
                adapter.notifyDataSetChanged()
            }
        }
    }
}
