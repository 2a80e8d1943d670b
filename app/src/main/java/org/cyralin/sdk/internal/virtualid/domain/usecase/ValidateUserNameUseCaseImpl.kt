/*
 * Empty or all-whitespace names give BLANK, and any other name is VALID, with no further format
 * checks.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.internal.virtualid.domain.model.ValidationResult

internal class ValidateUserNameUseCaseImpl : ValidateUserNameUseCase {
    override fun validate(name: String) = when {
        name.isBlank() -> ValidationResult.BLANK
        else -> ValidationResult.VALID
    }
}
