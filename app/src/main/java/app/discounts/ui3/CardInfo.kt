/*
 * Card entry data: a number paired with the status shown beside it.
 */
package app.discounts.ui3

data class CardInfo(
    val number: String,
    val cardStatus: CardStatus,
)
