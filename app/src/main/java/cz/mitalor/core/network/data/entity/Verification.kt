/*
 * Maps a verification record from JSON using explicit key names; every property is nullable and
 * defaults to null, so a key absent from the input leaves that property null.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class Verification(
    @Json(name = "accessKey") val accessKey: String? = null,
    @Json(name = "cardholderName") val cardholderName: String? = null,
    @Json(name = "createdDate") val createdDate: OffsetDateTime? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "isicNumber") val isicNumber: String? = null,
    @Json(name = "state") val state: Long? = null,
    @Json(name = "updatedDate") val updatedDate: OffsetDateTime? = null,
    @Json(name = "verificationId") val verificationId: Long? = null
)
