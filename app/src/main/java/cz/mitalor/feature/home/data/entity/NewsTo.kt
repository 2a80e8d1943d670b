/*
 * News item mapped from JSON by Moshi. Every field is nullable and defaults to null, so JSON with
 * missing keys still parses. The status strings map onto a nested enum.
 */
package cz.mitalor.feature.home.data.entity

import java.time.OffsetDateTime

import com.squareup.moshi.Json

data class NewsTo(
    @Json(name = "coverImageUrl") val coverImageUrl: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "createByUserId") val createByUserId: Long? = null,
    @Json(name = "createdOn") val createdOn: OffsetDateTime? = null,
    @Json(name = "hash") val hash: String? = null,
    @Json(name = "header") val header: String? = null,
    @Json(name = "languageCode") val languageCode: String? = null,
    @Json(name = "lastModifiedByUserId") val lastModifiedByUserId: Long? = null,
    @Json(name = "lastModifiedOn") val lastModifiedOn: OffsetDateTime? = null,
    @Json(name = "newsId") val newsId: Long? = null,
    @Json(name = "organizationId") val organizationId: Long? = null,
    @Json(name = "publishedOn") val publishedOn: OffsetDateTime? = null,
    @Json(name = "status") val status: Status? = null,
    ) {

    enum class Status(val value: String) {
        @Json(name = "DRAFT")
        DRAFT("DRAFT"),

        @Json(name = "PUBLISHED")
        PUBLISHED("PUBLISHED"),

        @Json(name = "UNPUBLISHED")
        UNPUBLISHED("UNPUBLISHED");

    }
}
