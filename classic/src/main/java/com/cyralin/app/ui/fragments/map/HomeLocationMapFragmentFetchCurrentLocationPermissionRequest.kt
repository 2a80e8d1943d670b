/*
 * Lets a rationale prompt re-issue the location permission request on a HomeLocationMapFragment
 * through proceed().
 */
package com.cyralin.app.ui.fragments.map

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class HomeLocationMapFragmentFetchCurrentLocationPermissionRequest(target: HomeLocationMapFragment) : PermissionRequest {
    private val weakTarget: WeakReference<HomeLocationMapFragment> = WeakReference(target)
    override fun proceed() {
        // The fragment is held weakly, so proceed() does nothing once it has been collected.
        val target = weakTarget.get() ?: return
        target.requestPermissions(getPermissions(), getRequestCode())
    }

    override fun cancel() {}
}
