/*
 * Hosts two child fragments in one container, recent location searches and location suggestions,
 * and shows exactly one of them. onCreateView looks up or creates both children, onViewCreated
 * adds them on a fresh start with recent searches visible, and searchLocation then switches by
 * query: non-blank text goes to the suggestions child, blank text returns to recent searches.
 * onResume records a screen-view event when a host activity exists.
 */
package com.cyralin.app.ui.fragments.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyralin.app.analytics.events.ScreenView
import com.cyralin.app.ui.view.CurrentLocationView
import nl.jool.isic.R

class SearchLocationFragment : UserLocationFragment() {

    private lateinit var recentLocationSearchFragment: RecentLocationSearchFragment
    private lateinit var locationSuggestionFragment: LocationSuggestionFragment

    /**
     * Commits even when suggestions are already visible; searchLocation checks isHidden before
     * calling it.
     */
    private fun showLocationSuggestions() {
        childFragmentManager.beginTransaction().run {
            show(locationSuggestionFragment)
            hide(recentLocationSearchFragment)
            commit()
        }
    }

    /**
     * No visibility check here, so every blank query or resetSearch commits a transaction.
     */
    private fun showRecentSearches() {
        childFragmentManager.beginTransaction().run {
            show(recentLocationSearchFragment)
            hide(locationSuggestionFragment)
            commit()
        }
    }

    override val currentLocationView: CurrentLocationView
        get() = requireView().findViewById(R.id.current_location)

    /**
     * Must be called after onCreateView, since both child fields are lateinit; a query of spaces
     * counts as blank and shows recent searches.
     */
    fun searchLocation(query: String) {
        if(query.isNotBlank()) {
            if (locationSuggestionFragment.isHidden) {
                showLocationSuggestions()
            }

            locationSuggestionFragment.searchLocation(query)
        } else {
            showRecentSearches()
        }
    }

    override fun onResume() {
        super.onResume()
        hostActivity?.let {
            val title = getString(R.string.analytics_screen_search_by_location)
            it.tracker.track(ScreenView(title, it))
        }
    }

    fun resetSearch() {
        showRecentSearches()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These tags must match those used in onViewCreated, otherwise a restore would create
        // second instances instead of reusing the restored children.
        val fragment = childFragmentManager.findFragmentByTag("tag-recent-location")
        recentLocationSearchFragment = fragment as? RecentLocationSearchFragment ?: RecentLocationSearchFragment()

        val fragment1 = childFragmentManager.findFragmentByTag("tag-location-suggestion")
        locationSuggestionFragment = fragment1 as? LocationSuggestionFragment ?: LocationSuggestionFragment()

        return inflater.inflate(R.layout.fragment_search_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only when the children aren't already added; a restore re-adds the children itself.
        if (savedInstanceState == null && !recentLocationSearchFragment.isAdded) {
            childFragmentManager.beginTransaction().run {
                add(R.id.container, recentLocationSearchFragment, "tag-recent-location")
                add(R.id.container, locationSuggestionFragment, "tag-location-suggestion")
                hide(locationSuggestionFragment)
                commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
