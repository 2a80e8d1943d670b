/*
 * Strips all whitespace from a card number, so "1234 5678" becomes "12345678".
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import java.util.regex.Pattern

internal object SanitizeCardNumberUseCase {
    fun sanitize(cardNumber: String): String {
        val pat = Pattern.compile("\\s")
        val mat = pat.matcher(cardNumber)
        return mat.replaceAll("")
    }
}
