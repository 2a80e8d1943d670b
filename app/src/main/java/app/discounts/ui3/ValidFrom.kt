/*
 * Card status holding a start timestamp, rendered by the card row.
 */
package app.discounts.ui3

import java.time.LocalDateTime

class ValidFrom(val from: LocalDateTime) : CardStatus()
