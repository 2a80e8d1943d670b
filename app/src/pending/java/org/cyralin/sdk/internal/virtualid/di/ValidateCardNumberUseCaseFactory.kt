package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.domain.usecase.SanitizeCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCase
import org.cyralin.sdk.internal.virtualid.domain.usecase.ValidateCardNumberUseCaseImpl
import qf.a_2

/**
 * Each call builds a new ValidateCardNumberUseCaseImpl whose only dependency is a
 * SanitizeCardNumberUseCase.
 */
internal object ValidateCardNumberUseCaseFactory : Function2<a_2, nf.a_2, ValidateCardNumberUseCase> {
    override fun invoke(
        p1: a_2,
        p2: nf.a_2,
    ): ValidateCardNumberUseCase = ValidateCardNumberUseCaseImpl(
        p1.a(null, SanitizeCardNumberUseCase::class, null),
    )
}
