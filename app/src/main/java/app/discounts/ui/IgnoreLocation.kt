/*
 * A singleton callback that accepts a LocationModel, discards it and returns Unit.
 */
package app.discounts.ui

import cz.mitalor.feature.discounts.domain.model.LocationModel

object IgnoreLocation : Function1<LocationModel, Unit> {
    override final fun invoke(location: LocationModel) =
        Unit
}
