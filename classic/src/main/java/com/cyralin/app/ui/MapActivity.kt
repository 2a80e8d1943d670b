/*
 * Base screen that shows a benefit's locations on a map, with subclasses supplying mapIntent and
 * the analytics id fromId. onCreate finds or builds the map fragment, makes this activity its
 * click listener and places it under "tag-container". Tapping a pin tracks it and shows a location
 * card bound to that location, and tapping the map hides the card. Tapping the card or its address
 * tracks a route press and passes the location to ActivityStarter.openGoogleMap.
 */
package com.cyralin.app.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.analytics.ScreenName
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.location.PinPressed
import com.cyralin.app.databinding.ActivityMapBinding
import com.cyralin.app.extensions.gone
import com.cyralin.app.extensions.visible
import com.cyralin.app.intent.BenefitDetailsMapIntent
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.map.BenefitDetailsLocationMapFragment
import com.cyralin.app.ui.fragments.map.MapFragment
import com.cyralin.app.ui.fragments.map.listener.OnMapClickEvent
import com.cyralin.app.util.ActivityStarter
import nl.jool.isic.R

@ScreenName(name = R.string.analytics_screen_discount_details_map)
abstract class MapActivity : AbstractActivity(), OnMapClickEvent {

    abstract val fromId: Int
    abstract val mapIntent: BenefitDetailsMapIntent

    private lateinit var binding: ActivityMapBinding

    /**
     * Each read looks the fragment up by tag and builds a new one when it is missing, using an
     * empty list if the intent has no locations. It also sets mapClickEvent every time, which
     * reconnects a fragment restored after recreation to this activity. onCreate reads it once.
     */
    private val mapFragment: MapFragment
        get() {
            var mapFragment: MapFragment? = supportFragmentManager.findFragmentByTag("tag-container") as? BenefitDetailsLocationMapFragment

            if (mapFragment == null) {
                mapFragment = BenefitDetailsLocationMapFragment.newInstance(mapIntent.benefitLocations ?: emptyList())
            }

            mapFragment.mapClickEvent = this

            return mapFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_map)
        val fragment = mapFragment
        // The card starts hidden until a pin is chosen.
        setLocationVisible(false)

        binding.closeMapButton.setOnClickListener { onBackPressed() }
        replaceFragment(fragment, "tag-container")
    }

    /**
     * Tracks the pin press first, then shows the card and binds it. Each pin tap replaces the
     * card's listeners, so a route always opens for the latest location.
     */
    override fun onLocationSelected(location: BenefitLocation<*>) {
        getTracker(this).track(PinPressed(
                From.Other(fromId),
                mapIntent.benefitId,
                location.name
        ))

        setLocationVisible(true)
        binding.benefitLocation = location
        setupLocationView(location)
    }

    override fun onMapClicked() {
        setLocationVisible(false)
    }

    private fun setupLocationView(benefitLocation: BenefitLocation<*>) {
        // Both the address and the whole card lead to the same route for the location captured
        // here.
        binding.benefitLocationView.addressClickedListener = { openRoute(benefitLocation) }
        binding.benefitLocationView.setOnClickListener { openRoute(benefitLocation) }
    }

    private fun setLocationVisible(visible: Boolean) {
        if (visible) {
            binding.benefitLocationView.visible()
        } else {
            binding.benefitLocationView.gone()
        }
    }

    private fun openRoute(benefitLocation: BenefitLocation<*>) {
        AnalyticsUtil.trackBasicAction(fromId, R.string.analytics_event_route_pressed)
        ActivityStarter.openGoogleMap(this, benefitLocation)
    }
}
