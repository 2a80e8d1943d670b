/*
 * Card status holding an end timestamp, rendered by the card row.
 */
package app.discounts.ui3

import java.time.LocalDateTime

class ValidUntil(val until: LocalDateTime) : CardStatus()
