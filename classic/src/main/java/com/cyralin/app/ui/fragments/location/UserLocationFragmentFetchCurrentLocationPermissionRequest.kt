/*
 * Deferred request passed to the rationale UI: proceed() asks for the location permissions only if
 * the fragment has not been collected, and cancel() does nothing.
 */
package com.cyralin.app.ui.fragments.location

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class UserLocationFragmentFetchCurrentLocationPermissionRequest(target: UserLocationFragment) : PermissionRequest {
    private val weakTarget: WeakReference<UserLocationFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(permissions, requestCode)
    }

    override fun cancel() {}
}
