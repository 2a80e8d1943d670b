/*
 * Gates HomeLocationMapFragment.refreshLocation() behind the coarse and fine location permissions.
 * It runs at once when both are held, and otherwise after a rationale or a system request, once
 * the result callback reports every permission granted.
 */
@file:JvmName("HomeLocationMapFragmentPermissionsDispatcher")

package com.cyralin.app.ui.fragments.map

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val REQUEST_FETCH_CURRENT_LOCATION: Int = 1

private val PERMISSION_FETCH_CURRENT_LOCATION: Array<String> =
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun getPermissions(): Array<String> {
    return PERMISSION_FETCH_CURRENT_LOCATION
}

fun getRequestCode(): Int {
    return REQUEST_FETCH_CURRENT_LOCATION
}

fun HomeLocationMapFragment.refreshLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_FETCH_CURRENT_LOCATION)) {
        refreshLocation()
    } else {
        // A rationale is due only after an earlier denial; the fragment then decides, through the
        // wrapped request, whether to ask again.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_FETCH_CURRENT_LOCATION)) {
            handleLocationPermission(HomeLocationMapFragmentFetchCurrentLocationPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_FETCH_CURRENT_LOCATION, REQUEST_FETCH_CURRENT_LOCATION)
        }
    }
}

fun HomeLocationMapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for other request codes, or with any denial, are ignored.
    if (requestCode == REQUEST_FETCH_CURRENT_LOCATION && PermissionUtils.verifyPermissions(*grantResults)) {
        refreshLocation()
    }
}
