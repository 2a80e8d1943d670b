/*
 * Labels a location with its geoPaths followed by its own string form.
 */
package app.search2

import cz.mitalor.core.network.domain.model.GeoLocation

object LocationLabeler : (Int, GeoLocation) -> String {
    override fun invoke(index: Int, result: GeoLocation): String = "${result.geoPaths} $result"
}
