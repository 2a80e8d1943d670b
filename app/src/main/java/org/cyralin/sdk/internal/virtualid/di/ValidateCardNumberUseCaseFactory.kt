/*
 * Supplies Koin with the card number validation use case and wires in the sanitizer it depends on.
 * The sanitizer is resolved from the same scope that requested the validator.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.SanitizeCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCaseImpl

/**
 * Each call builds a new ValidateCardNumberUseCaseImpl whose only dependency is a
 * SanitizeCardNumberUseCase.
 */
internal object ValidateCardNumberUseCaseFactory : Function2<Scope, ParametersHolder, ValidateCardNumberUseCase> {
    /**
     * Whether the sanitizer is shared depends on how it is registered.
     * SanitizeCardNumberUseCaseFactory returns one object on every call, so validators built here
     * may all hold that instance.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ValidateCardNumberUseCase = ValidateCardNumberUseCaseImpl(
        p1.get(SanitizeCardNumberUseCase::class),
    )
}
