package app.discounts.ui3

import java.time.LocalDateTime

/** What a card shows: its number and its state. */
data class CardInfo2(val isicNumber: String, val cardStatus: CardStatus)

/** A card's state as a card shows it. */
abstract class CardStatus

/** Valid until the date. */
data class ValidUntil(val date: LocalDateTime) : CardStatus()

/** Valid for [days] more days. */
data class ExpiringUi(val days: Long) : CardStatus()

/** Valid from the date. */
data class ValidFrom(val date: LocalDateTime) : CardStatus()
