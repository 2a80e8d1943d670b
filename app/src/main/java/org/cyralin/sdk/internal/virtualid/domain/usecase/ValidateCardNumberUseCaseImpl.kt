/*
 * Classifies a card number as BLANK, INVALID or VALID, checking for blankness on the raw input and
 * the format on its whitespace-free form.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import java.util.regex.Pattern
import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult

internal class ValidateCardNumberUseCaseImpl(val sanitizeCardNumberUseCase: SanitizeCardNumberUseCase) : ValidateCardNumberUseCase {
    private companion object {
        private const val MAX_CARD_NUMBER_LENGTH = 14
        /**
         * {14}+ means exactly 14 letters, digits or underscores, so "1234 5678 9012 34" becomes 14
         * digits and is VALID.
         */
        private const val CARD_NUMBER_PATTERN = "^[a-zA-Z_0-9 ]{$MAX_CARD_NUMBER_LENGTH}+\$"
    }

    override fun validate(cardNumber: String) = when {
        cardNumber.isBlank() -> ValidationResult.BLANK
        !Pattern.compile(CARD_NUMBER_PATTERN).matcher(sanitizeCardNumberUseCase.sanitize(cardNumber)).matches() -> ValidationResult.INVALID
        else -> ValidationResult.VALID
    }
}
