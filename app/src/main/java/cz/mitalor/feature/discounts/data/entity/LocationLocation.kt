/*
 * Holds one location parsed from JSON by Moshi. Each key maps through @Json to a nullable property
 * that defaults to null, so a missing key leaves that property null. It nests a LocationProvider
 * and a list of LocationBenefit.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json
import java.util.Calendar

/**
 * createdOn and lastModifiedOn are Calendar values, so reading them needs a Calendar adapter in
 * the Moshi instance. Latitude and longitude are separate nullable values, so either can be absent
 * without the other.
 */
data class LocationLocation(
    @Json(name = "address1") val address1: String? = null,
    @Json(name = "address2") val address2: String? = null,
    @Json(name = "contactEmail") val contactEmail: String? = null,
    @Json(name = "contactFirstName") val contactFirstName: String? = null,
    @Json(name = "contactLastName") val contactLastName: String? = null,
    @Json(name = "contactPhone") val contactPhone: String? = null,
    @Json(name = "createdOn") val createdOn: Calendar? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "fax") val fax: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "lastModifiedOn") val lastModifiedOn: Calendar? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "locationId") val locationId: Long? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "provider") val provider: LocationProvider? = null,
    @Json(name = "benefits") val benefits: List<LocationBenefit>? = null
)
