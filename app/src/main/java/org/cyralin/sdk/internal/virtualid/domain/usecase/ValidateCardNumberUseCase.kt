/*
 * Contract that maps a raw card-number string to a ValidationResult.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult

internal interface ValidateCardNumberUseCase {
    fun validate(cardNumber: String): ValidationResult
}
