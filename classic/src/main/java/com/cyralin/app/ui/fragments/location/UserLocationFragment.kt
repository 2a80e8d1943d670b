/*
 * Base fragment for screens that need the user's current location, built around an injected
 * UserLocationComponent that does the fetching. onCreate initialises that component with the
 * preferences, the child fragment manager and this fragment as success listener, so fetched
 * locations come back through onSuccess and go to the host activity when it implements
 * OnLocationSelectedCallback. onStart and onStop resume and stop location updates. A click on the
 * subclass's CurrentLocationView logs an analytics action and goes through the permission check
 * before fetchCurrentLocation runs.
 */
package com.cyralin.app.ui.fragments.location

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View

import com.cyralin.app.ISICApplication
import com.cyralin.app.analytics.AnalyticsUtil
import com.cyralin.app.base.BaseFragment
import com.cyralin.app.base.Injectable
import com.cyralin.app.dagger.components.DaggerGeoLocationComponent
import com.cyralin.app.dagger.modules.GeoLocationModule
import com.cyralin.app.model.entities.UserLocation
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.ui.OnLocationSelectedCallback
import com.cyralin.app.ui.view.CurrentLocationView
import com.cyralin.app.util.OnFetchLocationSuccessListener
import com.cyralin.app.util.UserLocationComponent

import javax.inject.Inject

import nl.jool.isic.R

import permissions.dispatcher.PermissionRequest

/**
 * Base class for fragments requiring location functionality
 */
abstract class UserLocationFragment : BaseFragment(), Injectable, OnFetchLocationSuccessListener {

    @Inject
    lateinit var userLocationComponent: UserLocationComponent

    @Inject
    lateinit var preferences: GeneralPreferenceHelper

    /**
     * Set only between onAttach and onDetach, and null when the host does not implement the
     * callback, in which case onSuccess drops the location.
     */
    private var locationCallback: OnLocationSelectedCallback? = null

    protected abstract val currentLocationView: CurrentLocationView

    /**
     * A null location is wrapped in UserLocation as it is, not filtered out.
     */
    override fun onSuccess(location: Location?) {
        locationCallback?.onUserLocationSelected(UserLocation(location))
    }

    /**
     * Called by the permission check when a rationale is due; the component gets a request whose
     * proceed() asks for the permissions again.
     */
    fun showRationale(request: PermissionRequest) {
        userLocationComponent.onPermissionRequest(request)
    }

    override fun inject() {
        // With no attached context nothing is injected, and the lateinit fields stay unset.
        context?.let {
            DaggerGeoLocationComponent.builder()
                    .appComponent(ISICApplication.getComponent(it))
                    .geoLocationModule(GeoLocationModule())
                    .build()
                    .inject(this)
        }
    }

    /**
     * This should be linked to a [CurrentLocationView]
     */
    fun fetchCurrentLocation() {
        userLocationComponent.fetchLocation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        locationCallback = context as? OnLocationSelectedCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads both injected fields, so inject() must have filled them before this point.
        userLocationComponent.init(preferences, childFragmentManager, this)
    }

    override fun onDetach() {
        super.onDetach()
        locationCallback = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the permission extension, which acts only on its own request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStart() {
        super.onStart()
        userLocationComponent.resumeLocationRequest()
    }

    override fun onStop() {
        super.onStop()
        userLocationComponent.stopLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view comes from the subclass and must exist by the time onViewCreated runs.
        currentLocationView.setOnClickListener {
            AnalyticsUtil.trackBasicAction(R.string.analytics_category_location_search, R.string.analytics_event_current_location_pressed)
            fetchCurrentLocationWithPermissionCheck()
        }
    }
}
