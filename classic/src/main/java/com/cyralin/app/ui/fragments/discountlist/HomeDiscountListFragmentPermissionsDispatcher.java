/*
 * Runs the location permission flow for HomeDiscountListFragment: it fetches the location when
 * both coarse and fine access are held, and otherwise shows a rationale or asks the system, then
 * fetches on a granted result.
 */
package com.cyralin.app.ui.fragments.discountlist;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeDiscountListFragmentPermissionsDispatcher {
    private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private static final int REQUEST_LOCATION = 0;

    /**
     * When the permissions are held it fetches the location. When a rationale is needed the
     * fragment gets a request whose proceed asks the system. Otherwise it asks directly with
     * REQUEST_LOCATION.
     */
    static void requestLocationWithCheck(HomeDiscountListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getHostActivity(), LOCATION_PERMISSIONS)) {
            target.requestLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.showLocationRationale(new HomeDiscountListFragmentFetchCurrentLocationPermissionRequest(target));
        } else {
            target.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }

    /**
     * Only REQUEST_LOCATION is handled, and only when the grant results pass verifyPermissions; a
     * denial triggers no fetch from here.
     */
    static void handlePermissionResult(HomeDiscountListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestLocation();
                }
                break;
        }
    }

    private static final class HomeDiscountListFragmentFetchCurrentLocationPermissionRequest
            implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale does not keep the fragment alive; proceed does
         * nothing once the fragment has been collected.
         */
        private final WeakReference<HomeDiscountListFragment> weakTarget;

        private HomeDiscountListFragmentFetchCurrentLocationPermissionRequest(HomeDiscountListFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            Fragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }

        @Override
        public void cancel() {
        }
    }
}
