/*
 * Lists countries during onboarding. When a country is tapped, the fragment asks the presenter for
 * that country's website, which comes back through showCountryFound and is opened with a web
 * intent. Search text reaches the presenter's filter through searchCountries. Once a website has
 * been opened, the activity finishes at the next onStop, so the user does not return to
 * onboarding. Dependencies come from a geolocation Dagger component built on the app component.
 */
package com.cyralin.app.ui.fragments

import android.webkit.URLUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyralin.app.ISICApplication
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.OnBoardCountriesListAdapter
import com.cyralin.app.analytics.events.card.OnBoardCountryPressed
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent
import com.cyralin.app.dagger.modules.GeoLocationModule
import com.cyralin.app.extensions.setHorizontalPadding
import com.cyralin.app.extensions.setVerticalPadding
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.model.entities.Country
import com.cyralin.app.presenters.OnBoardCountriesListPresenter
import com.cyralin.app.util.KeyboardUtils
import com.cyralin.app.vista.OnBoardCountriesListVista
import nl.jool.isic.R

class OnBoardCountriesListFragment : CountriesListFragment<OnBoardCountriesListPresenter>(), Injectable, OnBoardCountriesListVista {

    override lateinit var presenter: OnBoardCountriesListPresenter

    /**
     * Set only after a website intent is started, and read in onStop to decide whether to finish
     * the activity.
     */
    private var webOpened: Boolean = false

    private fun selectCountry(country: Country) {
        activity?.tracker?.track(OnBoardCountryPressed(country.englishName))
        presenter.showWebsiteFor(country)
    }

    private fun openWebsite(url: String) {
        val website = if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) url else "http://$url"

        startActivity(WebIntent(website))

        webOpened = true
    }

    fun searchCountries(query: String) {
        presenter.filterCountries(query)
    }

    override fun showCountryFound(url: String) {
        openWebsite(url)
    }

    override fun setupListeners() {
        // The adapter starts with an empty list. A tapped row goes through selectCountry, which
        // tracks the country's English name before asking the presenter for its website.
        adapter = OnBoardCountriesListAdapter(ArrayList(), object : BindingItemClickListener<Country> {
            override fun onItemClick(position: Int, item: Country) {
                selectCountry(item)
            }
        })
    }

    override fun inject() {
        // Injection happens only while an activity is attached. Otherwise presenter stays unset,
        // and any later access to it throws.
        activity?.let {
            DaggerGeoLocationComponent.builder()
                .appComponent(ISICApplication.getComponent(it))
                .geoLocationModule(GeoLocationModule())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        binding.list.apply {
            setHorizontalPadding(resources.getDimensionPixelOffset(R.dimen.margin_30))
            setVerticalPadding(resources.getDimensionPixelOffset(R.dimen.margin_16))
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden only when a drag starts, not when scrolling settles
                    // or goes idle.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        KeyboardUtils.hideKeyboardFromActivity(activity)
                    }
                }
            })
        }
    }

    override fun onStop() {
        super.onStop()

        // onStop also runs when the browser covers this screen, so after a website has been opened
        // the activity finishes instead of showing this list again.
        if (webOpened) {
            activity?.finish()
        }
    }
}
