/*
 * Formats an IsicCard's number and validity range, and decides whether the card is expired: with a
 * network it calls the card's own isExpired, and offline it compares the current time with the
 * parsed validUntil plus one day.
 */
package com.cyralin.app.extensions

import android.content.Context
import com.cyralin.app.model.entities.IsicCard
import com.cyralin.app.util.NetworkUtils
import com.cyralin.app.util.formatDate
import com.cyralin.app.util.parseServerDate
import java.util.Calendar
import java.util.Date

fun IsicCard.getFormattedCard(): String? {
    return formatCardNumber(this.isicNumber)
}

fun formatCardNumber(number: String?): String? {
    return when {
        number.isNullOrBlank() -> number
        // Numbers of 12 or more characters get spaces between three-digit groups, keeping an
        // optional non-digit at either end; trim drops the spaces left by empty edges, so
        // "123456789012" gives "123 456 789 012".
        number!!.length >= 12 -> number.replace("(\\D?)(\\d{3})(\\d{3})(\\d{3})(\\d{3})(\\D?)".toRegex(), "$1 $2 $3 $4 $5 $6").trim()
        else -> number
    }
}

fun getCardTypes(): Array<String> {
    return arrayOf("ISIC", "ITIC", "IYTC")
}

fun IsicCard.isCardExpireSoon(): Boolean {
    return this.remainingDays <= 30L
}

fun IsicCard.isExpired(context: Context): Boolean {
    return if (NetworkUtils.isNetworkAvailable(context))
        this.isExpired()
    else
        isExpiredByValidUntil(this)
}

// Offline check: the card stays valid until the end of the day after its validUntil date
private fun isExpiredByValidUntil(card: IsicCard): Boolean {
    parseServerDate(card.validUntil)?.apply {
        val endOfDay = Calendar.getInstance()
        endOfDay.time = this
        endOfDay.add(Calendar.DATE, 1)

        return Date().time > endOfDay.timeInMillis
    }
    // A missing or unparseable validUntil counts as expired.
    return true
}

fun IsicCard.getExpirationDate(): String {
    val from = formatDate(this.validFrom, "dd MMM yyyy")
    val until = formatDate(this.validUntil, "dd MMM yyyy")

    return "%s - %s".format(from, until)
}
