/*
 * Builds a CardRegistration from the cardsn, cardname and email query parameters of a register app
 * link.
 */
package com.cyralin.app.applinks.patterns

import android.content.Intent
import com.cyralin.app.applinks.entities.CardRegistration

class CardRegistrationPattern : AppLinkPattern("register") {
    override fun parse(intent: Intent): CardRegistration? {
        val data = intent.data
        val cardNumber = data?.getQueryParameter("cardsn") ?: ""
        val cardHolderName = data?.getQueryParameter("cardname") ?: ""
        val email = data?.getQueryParameter("email")
        // Both card fields must be non-blank, or the result is null. The email may be absent.
        return if(cardNumber.isNotBlank() && cardHolderName.isNotBlank()) CardRegistration(cardNumber, cardHolderName, email) else null
    }
}
