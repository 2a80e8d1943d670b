/*
 * Holds a cardholder profile as read from JSON through Moshi, with the nested "isicCard" object
 * mapped into IsicCardTo. Dates stay as raw strings and are not parsed here. The profile carries
 * both a numeric state and a text status.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null instead of failing the parse. Callers must null-check each field, including the
 * userRoles list.
 */
data class IsicProfileTo(
    @Json(name = "accessKey") val accessKey: String? = null,
    @Json(name = "allowSendEmailRenewCard") val allowSendEmailRenewCard: Boolean? = null,
    @Json(name = "cardholderId") val cardholderId: Long? = null,
    @Json(name = "cardholderName") val cardholderName: String? = null,
    @Json(name = "createdDate") val createdDate: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "deletedAt") val deletedAt: String? = null,
    @Json(name = "emailAddress") val emailAddress: String? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "institutionName") val institutionName: String? = null,
    @Json(name = "isicCard") val isicCardTo: IsicCardTo? = null,
    @Json(name = "issuerWebsite") val issuerWebsite: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "profileImageUrl") val profileImageUrl: String? = null,
    @Json(name = "readOnly") val readOnly: Boolean? = null,
    @Json(name = "state") val state: Long? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "updatedDate") val updatedDate: String? = null,
    @Json(name = "uploadedBy") val uploadedBy: Boolean? = null,
    @Json(name = "uploadedDate") val uploadedDate: String? = null,
    @Json(name = "userId") val userId: Long? = null,
    @Json(name = "userRoles") val userRoles: List<String>? = null,
    @Json(name = "verificationType") val verificationType: String? = null
)
