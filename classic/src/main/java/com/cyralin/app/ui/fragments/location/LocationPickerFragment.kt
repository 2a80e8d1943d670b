/*
 * Lets the user pick a location through a search field in the options menu, which swaps between
 * two child fragments in one container: top destinations while the query is blank, and location
 * suggestions for any other text. onCreateView looks up or creates both children, onViewCreated
 * adds them on a fresh start, and the query and focus listeners then toggle which child is visible
 * and whether the binding's card button shows. The search action view is expanded as soon as the
 * menu is built, and collapsing it is turned into a back press.
 */
package com.cyralin.app.ui.fragments.location

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.cyralin.app.analytics.events.location.SearchLocation
import com.cyralin.app.databinding.FragmentLocationPickerBinding
import com.cyralin.app.ui.fragments.TopDestinationsFragment
import com.cyralin.app.ui.view.CurrentLocationView
import nl.jool.isic.R

class LocationPickerFragment : UserLocationFragment(), SearchView.OnQueryTextListener, View.OnFocusChangeListener {

    private lateinit var binding: FragmentLocationPickerBinding

    private lateinit var locationSuggestionFragment: LocationSuggestionFragment
    private lateinit var topDestinationsFragment: TopDestinationsFragment

    private lateinit var searchView: SearchView

    override val currentLocationView: CurrentLocationView
        get() = binding.currentLocationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu never runs and the search field that drives the whole
        // screen would not exist.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)

        val menuItem = menu.findItem(R.id.menu_search)

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Returning false vetoes the collapse, so closing the search field leaves the screen
            // through the host's back handling instead of showing a collapsed menu item.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                hostActivity?.onBackPressed()
                return false
            }
        })

        searchView = menuItem.actionView as SearchView
        searchView.queryHint = getString(R.string.label_location_where_to_find_discount)
        searchView.setOnQueryTextListener(this)
        searchView.setOnQueryTextFocusChangeListener(this)
        // Expanding before clearing focus opens the field without leaving it focused;
        // onFocusChange then sees hasFocus false.
        menuItem.expandActionView()
        searchView.clearFocus()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restored children are found again by the same tags used in onViewCreated, so a restore
        // reuses them rather than adding duplicates; new instances are made only when no fragment
        // with that tag exists.
        val fragment = childFragmentManager.findFragmentByTag("tag-location-suggestions")
        locationSuggestionFragment = fragment as? LocationSuggestionFragment ?: LocationSuggestionFragment()

        val fragment1 = childFragmentManager.findFragmentByTag("tag-top-destinations")
        topDestinationsFragment = fragment1 as? TopDestinationsFragment ?: TopDestinationsFragment()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_picker, container, false)

        return binding.root
    }

    /**
     * While the field has focus the card button is hidden; on losing focus it returns only for an
     * empty or blank query, e.g. "  " shows it and "Paris" keeps it hidden.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.setShowCardButton(false)
        } else {
            binding.setShowCardButton(searchView.query.isNullOrBlank())
        }
    }

    private fun showLocationSuggestions(query: String) {
        binding.setShowCardButton(false)

        // The transaction runs only when suggestions are hidden, so each keystroke after the first
        // just forwards the query without committing another transaction.
        if (locationSuggestionFragment.isHidden) {
            childFragmentManager.beginTransaction().run {
                show(locationSuggestionFragment)
                hide(topDestinationsFragment)
                commit()
            }
        }

        locationSuggestionFragment.searchLocation(query)
    }

    private fun showTopDestinations() {
        binding.setShowCardButton(true)

        // Like showLocationSuggestions, this commits only when a switch is needed, but it always
        // sets the card button to true first.
        if (topDestinationsFragment.isHidden) {
            childFragmentManager.beginTransaction().run {
                show(topDestinationsFragment)
                hide(locationSuggestionFragment)
                commit()
            }
        }
    }

    private fun showWelcomeMessage() {
        val title = getString(R.string.label_welcome_title)
        val welcomeMessage = getString(R.string.label_top_destination_welcome_message)
        val text = String.format("%s\n%s", title, welcomeMessage)
        val spannableString = SpannableString(text)
        // The span runs from 0 to title.length, so only the title line gets the description-title
        // style; for a title "Welcome" it covers indexes 0–6 and stops before the newline at index
        // 7.
        spannableString.setSpan(TextAppearanceSpan(context, R.style.style_text_descriptionTitle), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.root.findViewById<android.widget.TextView>(R.id.welcome_message).text = spannableString
    }

    /**
     * Submitting records a SearchLocation event only when a host activity is present, then clears
     * focus before showing results for the submitted text.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        hostActivity?.let {
            it.tracker.track(SearchLocation(query))
        }
        searchView.clearFocus()
        showLocationSuggestions(query)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.isBlank()) {
            showTopDestinations()
            // Must follow showTopDestinations, which turns the card button on; a blank query
            // therefore ends with the button hidden.
            binding.setShowCardButton(false)
        } else {
            showLocationSuggestions(newText)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showWelcomeMessage()

        // On a restore the child fragment manager brings the children back with their shown or
        // hidden state, so they are added only on a fresh start, with top destinations visible and
        // suggestions hidden.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().run {
                add(R.id.container, topDestinationsFragment, "tag-top-destinations")
                add(R.id.container, locationSuggestionFragment, "tag-location-suggestions")
                show(topDestinationsFragment)
                hide(locationSuggestionFragment)
                commit()
            }
        }
     }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
