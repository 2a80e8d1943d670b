/*
 * Builds marker bitmaps: a fixed icon for the active pin, a category icon for inactive pins, and a
 * generated pin showing the benefit count.
 */
package com.cyralin.app.ui.fragments.map.entities

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.cyralin.app.util.PinGenerator
import nl.jool.isic.R

fun activeIcon(): BitmapDescriptor {
    return BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_on)
}

fun inactiveIcon(categoryId: Int): BitmapDescriptor {
    // Unknown category ids, including 0, get the generic off pin.
    return BitmapDescriptorFactory.fromResource(PinCategory.valueOf(categoryId)?.icon ?: R.drawable.ic_pin_off)
}

fun numberIcon(info: MarkerInfo, generator: PinGenerator): BitmapDescriptor {
    return BitmapDescriptorFactory.fromBitmap(generator.generatePin(info.numberOfBenefits))
}
