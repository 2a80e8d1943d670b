package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateUserNameUseCaseImpl
import qf.a_2

/**
 * This factory has no dependencies, and a new ValidateUserNameUseCaseImpl is created on every
 * call.
 */
internal object ValidateUserNameUseCaseFactory : Function2<a_2, nf.a_2, ValidateUserNameUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): ValidateUserNameUseCase = ValidateUserNameUseCaseImpl()
}
