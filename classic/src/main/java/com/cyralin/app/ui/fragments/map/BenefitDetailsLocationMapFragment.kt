/*
 * Map fragment for a benefit's locations, created with newInstance, which stores the list in the
 * arguments for onCreate to read back into benefitLocations. The size of the list picks the view
 * type. More than one location gives a bounded multi-location view whose markers work through the
 * map listeners. A single location has its marker set to the active icon and is reported to
 * mapClickEvent as selected straight away. shouldConsumeMarkerClick returns true.
 */
package com.cyralin.app.ui.fragments.map

import android.os.Bundle

import com.google.android.gms.maps.GoogleMap
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.fragments.map.entities.activeIcon
import com.cyralin.app.ui.fragments.map.listener.OnMapClickEvent
import com.cyralin.app.ui.fragments.map.type.BoundedMultipleLocations
import com.cyralin.app.ui.fragments.map.type.BoundedSingleLocation
import com.cyralin.app.ui.fragments.map.type.LocationViewType

class BenefitDetailsLocationMapFragment : MapFragment() {

    override fun createLocationViewType(): LocationViewType {
        // Any size up to one takes the single branch, which reads index 0, so the list must hold a
        // location before the view type is created.
        return if (benefitLocations.size > 1) {
            BoundedMultipleLocations(context!!, benefitLocations)
        } else {
            BoundedSingleLocation(context!!, benefitLocations[0])
        }
    }

    override fun drawLocations(map: GoogleMap) {
        if (getLocationViewType() is BoundedMultipleLocations) {
            setupMapListeners(map)
        } else {
            // The first stored marker is the only one in the single-location view, and each ?.
            // step skips quietly when a value is null.
            getLocationViewType()?.markers?.valueAt(0)?.setIcon(activeIcon())
            mapClickEvent?.onLocationSelected(benefitLocations[0])
        }
    }

    override fun shouldConsumeMarkerClick(): Boolean = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        var mArguments = arguments
        if (mArguments != null) {
            // The key must match newInstance; if the arguments or the list are missing,
            // benefitLocations is left unchanged.
            val locations = mArguments.getParcelableArrayList<BenefitLocation<*>>("ARGS_BENEFIT_LOCATION")
            if (locations != null) {
                benefitLocations = locations
            }
        }
    }

    companion object {
        fun newInstance(benefitLocations: List<BenefitLocation<*>>): BenefitDetailsLocationMapFragment {
            val fragment = BenefitDetailsLocationMapFragment()
            val args = Bundle()
            // Copied because putParcelableArrayList takes an ArrayList, not any List.
            args.putParcelableArrayList("ARGS_BENEFIT_LOCATION", ArrayList(benefitLocations))
            fragment.arguments = args
            return fragment
        }
    }
}
