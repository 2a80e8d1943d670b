/*
 * Lists the analytics event types; each constant's @Json name and value string equal its own name,
 * so the JSON form and the value field match.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

enum class EventTypeEnum(val value: String) {
    @Json(name = "NOTIFICATION_SUBSCRIPTION") NOTIFICATION_SUBSCRIPTION("NOTIFICATION_SUBSCRIPTION"),
    @Json(name = "NOTIFICATION_OPENED") NOTIFICATION_OPENED("NOTIFICATION_OPENED"),
    @Json(name = "ENTITY_VIEW") ENTITY_VIEW("ENTITY_VIEW"),
    @Json(name = "ENTITY_REDEMPTION") ENTITY_REDEMPTION("ENTITY_REDEMPTION"),
    @Json(name = "APPLICATION_OPENED") APPLICATION_OPENED("APPLICATION_OPENED"),
}
