/*
 * Hands Koin a new ValidateUserNameUseCaseImpl each time it is invoked; the implementation is
 * built with no arguments, so scope and parameters are left untouched.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCaseImpl

internal object ValidateUserNameUseCaseFactory : Function2<Scope, ParametersHolder, ValidateUserNameUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ValidateUserNameUseCase = ValidateUserNameUseCaseImpl()
}
