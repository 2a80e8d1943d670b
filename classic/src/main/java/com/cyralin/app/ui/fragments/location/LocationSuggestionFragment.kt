/*
 * Shows a list of GeoLocation results for a query, as the view side of
 * LocationSuggestionPresenter. searchLocation stores the query and asks the presenter to search,
 * and the presenter answers through setLoading, showLocations and showNetworkDialog. Tapping a
 * result reports it to the presenter first and then to the attached context if that context
 * implements OnLocationSelectedCallback. When results are empty, a lazily built not-found view
 * replaces the list.
 */
package com.cyralin.app.ui.fragments.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyralin.app.ISICApplication
import com.cyralin.app.adapter.BindingItemClickListener
import com.cyralin.app.adapter.LocationSuggestionAdapter
import com.cyralin.app.base.Injectable
import com.cyralin.app.base.PresenterFragment
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent
import com.cyralin.app.dagger.modules.GeoLocationModule
import com.cyralin.app.databinding.FragmentLocationSuggestionBinding
import com.cyralin.app.model.entities.GeoLocation
import com.cyralin.app.presenters.LocationSuggestionPresenter
import com.cyralin.app.ui.OnLocationSelectedCallback
import com.cyralin.app.ui.view.EmptyResultView
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.vista.LocationSuggestionVista
import javax.inject.Inject
import nl.jool.isic.R

class LocationSuggestionFragment : PresenterFragment<LocationSuggestionPresenter>(), Injectable, LocationSuggestionVista {

    @Inject
    override lateinit var presenter: LocationSuggestionPresenter

    private lateinit var binding: FragmentLocationSuggestionBinding

    private var query: String? = null
    private lateinit var adapter: LocationSuggestionAdapter
    private var locationSelectedCallback: OnLocationSelectedCallback? = null

    /**
     * Built on first access, which happens in updateVisibility after binding exists; it then keeps
     * the emptyResultView from that binding.
     */
    private val emptyResultViewBuilder = lazy {
        EmptyResultView.NotFoundViewBuilder(binding.emptyResultView).apply {
            setMessage(getString(R.string.label_no_location))
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // The flag is passed unchanged to the binding's hasResults variable; updateVisibility
        // passes false once results arrive.
        binding.setHasResults(isLoading)
    }

    override fun showNetworkDialog() {
        // Throws if called while the fragment has no context.
        NetworkUtils.showNoInternetDialog(context!!, childFragmentManager)
    }

    override fun showLocations(locations: List<GeoLocation>) {
        adapter.setItems(locations)
        updateVisibility()
    }

    /**
     * Injection happens only when a context is present; otherwise presenter stays uninitialized
     * and any later use of it fails.
     */
    override fun inject() {
        context?.let {
            DaggerGeoLocationComponent.builder()
                    .appComponent(ISICApplication.getComponent(it))
                    .geoLocationModule(GeoLocationModule())
                    .build()
                    .inject(this)
        }
    }

    /**
     * The query is kept so onActivityCreated can run the search again for the same text.
     */
    fun searchLocation(query: String) {
        this.query = query
        presenter.searchCities(query)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null or blank stored query skips the repeat search, so nothing is requested until
        // searchLocation supplies text.
        if (!query.isNullOrBlank()) {
            presenter.searchCities(query!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnLocationSelectedCallback leaves the callback null, and
        // picks then reach only the presenter.
        locationSelectedCallback = context as? OnLocationSelectedCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_suggestion, container, false)

        // The adapter starts empty and is recreated with each view, so results appear only after
        // the presenter calls showLocations.
        adapter = LocationSuggestionAdapter(ArrayList(), object : BindingItemClickListener<GeoLocation> {
            override fun onItemClick(position: Int, locationSuggestion: GeoLocation) {
                presenter.selectLocation(locationSuggestion)
                locationSelectedCallback?.onLocationPicked(locationSuggestion)
            }
        })

        binding.recyclerView.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = this@LocationSuggestionFragment.adapter
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a click arriving after detachment cannot reach the old host.
        locationSelectedCallback = null
    }

    private fun updateVisibility() {
        setLoading(false)

        // Zero items shows the not-found message and removes the list from layout; any item shows
        // the list and hides the empty view.
        if (adapter.itemCount == 0) {
            notFoundViewBuilder.show()
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyResultView.hide()
        }
    }

    private val notFoundViewBuilder: EmptyResultView.NotFoundViewBuilder
        get() = emptyResultViewBuilder.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
