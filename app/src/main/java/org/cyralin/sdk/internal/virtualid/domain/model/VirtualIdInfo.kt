/*
 * Holds a card's validity dates as strings, and derives parsed date-times and a card state from
 * them.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import org.cyralin.sdk.internal.virtualid.domain.helper.VirtualIdDates
import org.cyralin.sdk.virtualid.model.CardState

@Serializable
internal data class VirtualIdInfo(
    val cardId: String,
    val validFrom: String,
    val validTo: String,
    val lastModifiedOn: String,
    val hasPhoto: Boolean,
    val cards: List<CardImage>,
) {
    /**
     * Lazy, so each string is parsed once on first read and then cached; delegated properties are
     * left out of serialization.
     */
    val validFromDateTime: LocalDateTime by lazy { VirtualIdDates.parseStartOfDay(validFrom) }
    val validToDateTime: LocalDateTime by lazy { VirtualIdDates.parseEndOfDay(validTo) }

    val cardState: CardState
        get() = VirtualIdDates.cardState(validFromDateTime, validToDateTime)
}
