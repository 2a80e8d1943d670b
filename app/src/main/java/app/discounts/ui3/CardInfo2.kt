package app.discounts.ui3

/** What a card shows: its number and its state. */
data class CardInfo2(val isicNumber: String, val cardStatus: CardStatus)

/** A card's state as a card shows it. */
abstract class CardStatus

/** Valid for [days] more days. */
data class ExpiringUi(val days: Long) : CardStatus()
