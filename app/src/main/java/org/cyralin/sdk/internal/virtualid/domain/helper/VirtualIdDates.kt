/*
 * Parses yyyy-MM-dd strings into the first or last instant of that day and classifies a validity
 * window against the current local time.
 */
package org.cyralin.sdk.internal.virtualid.domain.helper

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.cyralin.sdk.virtualid.model.CardState

/**
 * Centralizes parsing and state logic for date-only values.
 */
internal object VirtualIdDates {

    private const val DATE_PATTERN = "yyyy-MM-dd"

    fun parseStartOfDay(date: String): LocalDateTime {
        val localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_PATTERN))
        return localDate.atStartOfDay()
    }

    fun parseEndOfDay(date: String): LocalDateTime {
        val localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE_PATTERN))
        // Next midnight minus one nanosecond, so a date D yields D at 23:59:59.999999999 and the
        // whole last day stays inside the window.
        return localDate.atStartOfDay().plusDays(1).minusNanos(1)
    }

    fun cardState(validFrom: LocalDateTime, validTo: LocalDateTime): CardState {
        val now = LocalDateTime.now()
        // Both bounds are inclusive. When now equals either bound, the card is VALID, and
        // NOT_YET_VALID is checked before EXPIRED.
        return if (validFrom.isAfter(now)) {
            CardState.NOT_YET_VALID
        } else if (validTo.isBefore(now)) {
            CardState.EXPIRED
        } else {
            CardState.VALID
        }
    }
}
