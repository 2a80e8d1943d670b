/*
 * Holds a card number and cardholder name, attachable to client-credentials authorization.
 */
package org.cyralin.sdk.virtualid.model

public data class CardInfo(
    val cardNumber: String,
    val cardholderName: String,
)
