/*
 * Holds one favorite record that Moshi maps from the JSON keys named in its @Json annotations;
 * every property is nullable with a null default.
 */
package cz.mitalor.feature.discounts.data.entity

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class Favorite(
    @Json(name = "createdDate")
    val createdDate: OffsetDateTime? = null,

    @Json(name = "entityId")
    val entityId: Long? = null,

    @Json(name = "entityType")
    val entityType: EntityType? = null,

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "state")
    val state: Long? = null,

    @Json(name = "updatedDate")
    val updatedDate: OffsetDateTime? = null,

    @Json(name = "userId")
    val userId: Long? = null
) {
    enum class EntityType(val value: kotlin.String) {
        @Json(name = "BENEFIT")
        BENEFIT("BENEFIT"),

        @Json(name = "PROVIDER")
        PROVIDER("PROVIDER")
    }
}
