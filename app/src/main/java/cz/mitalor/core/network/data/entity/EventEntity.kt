/*
 * Models an analytics event as a type plus a loosely typed data map; the companion factories each
 * fix the type and build the map, deriving the subject's id key from the subject type's value.
 */
package cz.mitalor.core.network.data.entity

import com.squareup.moshi.Json

data class EventEntity(
    @param:Json(name = "type") val type: EventTypeEnum,
    @param:Json(name = "data") val data: Map<String, Any>
) {
    companion object {

        /**
         * The data map holds only the message id, under the key messageId.
         */
        fun createNotificationOpenedPayload(
            messageId: String
        ): EventEntity = EventEntity(
            type = EventTypeEnum.NOTIFICATION_OPENED,
            data = mapOf("messageId" to messageId)
        )

        /**
         * The id key is the subject type's value lowercased plus Id, so a value SHOP would give
         * shopId; lowercase() ignores the device locale, and here the id is a Long.
         */
        fun createApplicationOpenedPayload(
            subjectType: ProviderAnalyticsSubjectType,
            subjectId: Long
        ): EventEntity = EventEntity(
            type = EventTypeEnum.APPLICATION_OPENED,
            data = mapOf(
                "subjectType" to subjectType.value,
                "${subjectType.value.lowercase()}Id" to subjectId
            )
        )

        /**
         * Uses the same subject keys as a view event, plus a nested eventData map holding the
         * redemption type's value.
         */
        fun createEntityRedemption(
            subjectType: ProviderAnalyticsSubjectType,
            subjectId: String,
            redemptionType: ProviderAnalyticsRedemptionType
        ): EventEntity = EventEntity(
            type = EventTypeEnum.ENTITY_REDEMPTION,
            data = mapOf(
                "subjectType" to subjectType.value,
                "${subjectType.value.lowercase()}Id" to subjectId,
                "eventData" to mapOf("redemptionType" to redemptionType.value)
            )
        )

        fun createEntityView(
            subjectType: ProviderAnalyticsSubjectType,
            subjectId: String
        ): EventEntity = EventEntity(
            type = EventTypeEnum.ENTITY_VIEW,
            data = mapOf(
                "subjectType" to subjectType.value,
                "${subjectType.value.lowercase()}Id" to subjectId
            )
        )
    }
}
