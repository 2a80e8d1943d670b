/*
 * Returns the SanitizeCardNumberUseCase object itself instead of constructing anything, so every
 * resolution yields the same shared instance.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.SanitizeCardNumberUseCase

internal object SanitizeCardNumberUseCaseFactory : Function2<Scope, ParametersHolder, SanitizeCardNumberUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): SanitizeCardNumberUseCase = SanitizeCardNumberUseCase
}
