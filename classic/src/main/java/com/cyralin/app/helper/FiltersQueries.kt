/*
 * Builds the query-parameter maps for list requests from a Filters object. Builder collects
 * entries into a StringsMap, and each with method adds keys only for meaningful values and returns
 * the same builder so calls can chain. Common applies two fixed sets of steps to one Filters: the
 * basic set, and the basic set plus geographic ids and user coordinates. Because keys are written
 * into one map, a later call with the same key overwrites an earlier one.
 */
package com.cyralin.app.helper

import com.cyralin.app.extensions.isNotZero
import com.cyralin.app.model.entities.Filters
import com.cyralin.app.model.entities.UserLocation
import com.cyralin.app.util.StringsMap

class FiltersQueries {

    class Common(private val filters: Filters) {

        fun basicParams(): Map<String, String> {
            // The builder lambda runs during construction, and params is returned after every step
            // has been applied.
            return Builder {
                withQueryString(filters.queryString)
                withSortKey(filters.sortKey)
                withOnlineOffer(filters.onlineFilter)
            }.params
        }

        fun basicWithLocationParams(): Map<String, String> {
            return Builder {
                withQueryString(filters.queryString)
                withSortKey(filters.sortKey)
                withOnlineOffer(filters.onlineFilter)
                withCountryCityRegion(filters.countryId, filters.cityId, filters.regionId)
                // With no user location, only the country, city and region ids narrow the request.
                filters.userLocation?.let {
                    withUserLocation(it, filters.radius)
                }
            }.params
        }
    }

    /**
     * Either build with the lambda constructor or chain with calls on a plain instance; both write
     * into the same params map.
     */
    class Builder() {
        val params = StringsMap()

        /**
         * The primary constructor runs first, so params already exists when init writes into it.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        /**
         * Each coordinate is checked on its own, so a latitude of 0.0 is dropped even when the
         * longitude is set; a radius of 0 is also left out.
         */
        fun withLocation(latitude: Double, longitude: Double, radius: Int): Builder {
            if (latitude.isNotZero) {
                params["latitude"] = latitude
            }
            if (longitude.isNotZero) {
                params["longitude"] = longitude
            }
            if (radius.isNotZero) {
                params["radius"] = radius
            }
            return this
        }

        /**
         * A null location adds nothing, so the radius is not sent on its own either.
         */
        fun withUserLocation(location: UserLocation?, radius: Int): Builder {
            if (location != null) {
                withLocation(location.latitude, location.longitude, radius)
            }
            return this
        }

        /**
         * Zero ids are skipped, so for example countryId 5, cityId 0, regionId 0 sends only
         * countryId.
         */
        fun withCountryCityRegion(countryId: Long, cityId: Long, regionId: Long): Builder {
            if (countryId.isNotZero) {
                params["countryId"] = countryId
            }
            if (cityId.isNotZero) {
                params["cityId"] = cityId
            }
            if (regionId.isNotZero) {
                params["regionId"] = regionId
            }
            return this
        }

        fun withLimit(limit: Int): Builder {
            if (limit.isNotZero) {
                params["limit"] = limit
            }
            return this
        }

        /**
         * Unlike the other steps, this one always writes the key, false included.
         */
        fun withLimitedOffer(limitedOffer: Boolean): Builder {
            params["limitedOffer"] = limitedOffer
            return this
        }

        fun withOnlineOffer(onlineOffer: Int): Builder {
            // 1 and 0 set the flag, any other value leaves it out
            when (onlineOffer) {
                1 -> params["onlineOffer"] = true
                0 -> params["onlineOffer"] = false
            }
            return this
        }

        /**
         * Null, empty and whitespace-only strings are all left out.
         */
        fun withQueryString(queryString: String?): Builder {
            if (queryString != null && queryString.isNotBlank()) {
                params["queryString"] = queryString
            }
            return this
        }

        fun withSortKey(sortKey: Int): Builder {
            // sort key 4 is never sent
            if (sortKey.isNotZero && sortKey != 4) {
                params["sortKey"] = sortKey
            }
            return this
        }
    }
}
