/*
 * Holds one place's address, contact details, coordinates and timestamps as decoded from JSON by
 * Moshi. Every @Json key equals its property name, so renaming a property in Kotlin leaves the
 * JSON key unchanged. Decoding createdOn and lastModifiedOn needs a Calendar adapter on the Moshi
 * instance, because Moshi has none built in.
 */
package cz.mitalor.feature.discounts.data.entity

import java.util.Calendar

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null. latitude and longitude are separate Doubles, so
 * code must check both before using a position. Equality compares all seventeen fields.
 */
data class Location(
    @Json(name = "address1")
    val address1: String? = null,
    @Json(name = "address2")
    val address2: String? = null,
    @Json(name = "contactEmail")
    val contactEmail: String? = null,
    @Json(name = "contactFirstName")
    val contactFirstName: String? = null,
    @Json(name = "contactLastName")
    val contactLastName: String? = null,
    @Json(name = "contactPhone")
    val contactPhone: String? = null,
    @Json(name = "createdOn")
    val createdOn: Calendar? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "fax")
    val fax: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "lastModifiedOn")
    val lastModifiedOn: Calendar? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "locationId")
    val locationId: Long? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "postalCode")
    val postalCode: String? = null
)
