package cz.mitalor.feature.discounts.data.entity

import java.util.Calendar

import r7.o_2

/**
 * Every field is nullable and defaults to null, so a Location can be built with any subset set.
 * Readers must null-check each one, including latitude and longitude separately, before using a
 * position.
 */
data class Location(
    @o_2(name = "address1")
    val address1: String? = null,
    @o_2(name = "address2")
    val address2: String? = null,
    @o_2(name = "contactEmail")
    val contactEmail: String? = null,
    @o_2(name = "contactFirstName")
    val contactFirstName: String? = null,
    @o_2(name = "contactLastName")
    val contactLastName: String? = null,
    @o_2(name = "contactPhone")
    val contactPhone: String? = null,
    @o_2(name = "createdOn")
    val createdOn: Calendar? = null,
    @o_2(name = "email")
    val email: String? = null,
    @o_2(name = "fax")
    val fax: String? = null,
    @o_2(name = "imageUrl")
    val imageUrl: String? = null,
    @o_2(name = "lastModifiedOn")
    val lastModifiedOn: Calendar? = null,
    @o_2(name = "latitude")
    val latitude: Double? = null,
    @o_2(name = "locationId")
    val locationId: Long? = null,
    @o_2(name = "longitude")
    val longitude: Double? = null,
    @o_2(name = "name")
    val name: String? = null,
    @o_2(name = "phone")
    val phone: String? = null,
    @o_2(name = "postalCode")
    val postalCode: String? = null
)
