/*
 * The public card record is built from internal VirtualIdInfo by converting its date values into
 * LocalDateTime bounds.
 */
package org.cyralin.sdk.virtualid.model

import java.time.LocalDateTime

import org.cyralin.sdk.internal.virtualid.domain.helper.VirtualIdDates
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo

public data class VirtualId(
    val cardId: String,
    val validFrom: LocalDateTime,
    val validTo: LocalDateTime
) {
    /**
     * Recomputed on every read, so a held instance can report a different state later.
     */
    public val cardState: CardState
        get() =
            VirtualIdDates.cardState(validFrom, validTo)
}

/**
 * validFrom and validTo go through separate start-of-day and end-of-day parsers of VirtualIdDates.
 */
internal fun VirtualIdInfo.toPublicVirtualId(): VirtualId = VirtualId(
    cardId = cardId,
    validFrom = VirtualIdDates.parseStartOfDay(validFrom),
    validTo = VirtualIdDates.parseEndOfDay(validTo)
)
