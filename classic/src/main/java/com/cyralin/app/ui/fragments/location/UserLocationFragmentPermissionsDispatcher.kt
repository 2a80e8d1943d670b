/*
 * Wraps fetchCurrentLocation in a runtime permission check for coarse and fine location. If both
 * are already held, it fetches at once. Otherwise it shows a rationale through the fragment or
 * asks the system directly. The system's answer returns through the fragment's
 * onRequestPermissionsResult into the extension here, which fetches only after a successful grant.
 */
@file:JvmName("UserLocationFragmentPermissionsDispatcher")

package com.cyralin.app.ui.fragments.location

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE = 3
private val PERMISSIONS = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
internal val permissions: Array<String>
    get() = PERMISSIONS
internal val requestCode: Int
    get() = REQUEST_CODE

internal fun UserLocationFragment.fetchCurrentLocationWithPermissionCheck() {
    val permissionCheck = this@fetchCurrentLocationWithPermissionCheck
    // requireActivity throws if the fragment is not attached to an activity.
    permissionCheck.requireActivity().let {
        if (PermissionUtils.hasSelfPermissions(it, *PERMISSIONS)) {
            permissionCheck.fetchCurrentLocation()
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(permissionCheck, *PERMISSIONS)) {
                permissionCheck.showRationale(UserLocationFragmentFetchCurrentLocationPermissionRequest(permissionCheck))
            } else {
                permissionCheck.requestPermissions(PERMISSIONS, REQUEST_CODE)
            }
        }
    }
}

internal fun UserLocationFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Other request codes are ignored, and a denial of either permission means no fetch.
        REQUEST_CODE -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            fetchCurrentLocation()
        }
    }
}
