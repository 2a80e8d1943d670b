/*
 * Contract that maps a cardholder name to a ValidationResult.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult

internal interface ValidateUserNameUseCase {
    fun validate(name: String): ValidationResult
}
