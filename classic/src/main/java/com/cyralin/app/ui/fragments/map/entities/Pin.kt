package com.cyralin.app.ui.fragments.map.entities

import com.google.android.gms.maps.model.BitmapDescriptor
import com.cyralin.app.extensions.numberOfBenefits
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.util.PinGenerator

/**
 * The look of a map marker: the selected pin, the category pin, or a pin with the number of
 * benefits at the location.
 */
enum class Pin {
    ACTIVE {
        override fun icon(info: MarkerInfo, generator: PinGenerator) = activeIcon()
    },
    INACTIVE {
        override fun icon(info: MarkerInfo, generator: PinGenerator) = inactiveIcon(info.categoryId)
    },
    NUMBER {
        override fun icon(info: MarkerInfo, generator: PinGenerator) = numberIcon(info, generator)
    };

    abstract fun icon(info: MarkerInfo, generator: PinGenerator): BitmapDescriptor

    companion object {
        fun create(location: BenefitLocation<*>): Pin = if (location.numberOfBenefits > 1) NUMBER else INACTIVE
    }
}
